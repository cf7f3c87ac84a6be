/*
 * Checks how the constraint solver places a Guideline, and how WidgetContainer hands its children
 * to a layout group. place builds a 400 by 800 container, adds one guideline with the given begin
 * offset, end offset and percent, minimizes the linear system, and reads back the guideline's x
 * for orientation 1 or its y for orientation 0.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetGroup;

import org.junit.Test;

import java.util.ArrayList;

public class GuidelineSolverTest {

    /** Lays out a 400x800 container holding one guideline and returns where the solver put it. */
    static int place(int orientation, int begin, int end, float percent) throws Exception {
        ConstraintWidgetContainer root = new ConstraintWidgetContainer(0, 0, 400, 800);
        Guideline guide = new Guideline();
        guide.setGuideOrientation(orientation);
        guide.beginOffset = begin;
        guide.endOffset = end;
        guide.percent = percent;
        root.add(guide);
        LinearSystem system = new LinearSystem();
        root.addToSolver(system, false);
        guide.addToSolver(system, false);
        system.minimize();
        guide.updateFromSolver(system, false);
        return orientation == 1 ? guide.getX() : guide.getY();
    }

    @Test
    public void guidelineSitsAtBeginEndOrPercentOfItsParent() throws Exception {
        // Begin 40 places the guide at 40; end 16 on a width of 400 gives 400 - 16 = 384; 25
        // percent is 100 of the width and 200 of the height of 800.
        assertEquals(40, place(1, 40, -1, -1f));
        assertEquals(384, place(1, -1, 16, -1f));
        assertEquals(100, place(1, -1, -1, 0.25f));
        assertEquals(200, place(0, -1, -1, 0.25f));
        // With both end and percent set, end wins: 800 - 16 = 784, not the 400 that 50 percent
        // would give.
        assertEquals(784, place(0, -1, 16, 0.5f));
    }

    @Test
    public void helperWidgetPutsItsChildrenInTheGroup() {
        WidgetContainer helper = new WidgetContainer();
        Guideline[] guides = new Guideline[5];
        for (int i = 0; i < guides.length; i++) {
            helper.add(guides[i] = new Guideline());
        }
        WidgetGroup group = new WidgetGroup(0);
        ArrayList<WidgetGroup> groups = new ArrayList<>();
        helper.resolveChildren(groups, 0, group);
        // All five guides were added to the helper.
        assertEquals(5, helper.childCount);
        for (Guideline guide : guides) {
            // add returns false for a widget the group already holds, so each false shows
            // resolveChildren put that guide in the group.
            assertFalse(group.add(guide));
        }
    }
}
