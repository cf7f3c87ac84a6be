/*
 * Collects child widgets in an array that grows on demand and hands them to the grouping analyzer.
 * Only the first childCount entries are live. updateConstraints does nothing.
 */
package app.layout;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.Helper;
import androidx.constraintlayout.solver.widgets.analyzer.Grouping;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetGroup;

public class WidgetContainer extends ConstraintWidget implements Helper {
  public ConstraintWidget[] children;
  public int childCount;

  public WidgetContainer() {
    children = new ConstraintWidget[4];
    childCount = 0;
  }

  @Override public void updateConstraints(ConstraintWidgetContainer container) {

  }

  /**
   * Appends a child; children doubles when it is full.
   */
  @Override public void add(ConstraintWidget widget) {
    if (childCount == children.length) {
      // Capacity doubles when full, e.g. the fifth add grows the array from 4 to 8. Since it
      // starts at 4, the doubled size is never zero.
      children = Arrays.copyOf(children, childCount * 2);
    }
    children[childCount++] = widget;
  }

  @Override public void removeAllIds() {
    childCount = 0;
    // Also nulls every slot so the array keeps no removed widgets alive; the array length stays
    // the same.
    Arrays.fill(children, null);
  }

  /**
   * Adds every child to the given group, then builds the runs of each child.
   */
  public void resolveChildren(ArrayList<WidgetGroup> runGroups, int orientation, WidgetGroup closest) {
    // Every child joins the group before any dependents are searched, so findDependents already
    // sees all of them in it.
    for (int i = 0; i < childCount; i++) {
      closest.add(children[i]);
    }
    for (int i = 0; i < childCount; i++) {
      Grouping.findDependents(children[i], orientation, runGroups, closest);
    }
  }
}
