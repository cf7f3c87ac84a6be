package app.layout;

import java.util.ArrayList;

import analyzer.RunBuilder;
import analyzer.RunGroup;

/**
 * children holds room for 4 entries at first. Only the first childCount entries are valid.
 */
public class WidgetContainer extends ConstraintWidget implements Resolvable {
  public ConstraintWidget[] children;
  public int childCount;

  public WidgetContainer() {
    children = new ConstraintWidget[4];
    childCount = 0;
  }

  @Override public void resolve(ConstraintWidgetContainer container) {

  }

  /**
   * Adds every child to the given group, then builds the runs of each child.
   */
  public void resolveChildren(ArrayList<RunGroup> runGroups, int orientation, RunGroup closest) {
    // Every child is added to the group before any runs are built, so the whole group is already
    // filled when the first child's runs are built.
    for (int i = 0; i < childCount; i++) {
      closest.add(children[i]);
    }
    for (int i = 0; i < childCount; i++) {
      RunBuilder.buildRuns(children[i], orientation, runGroups, closest);
    }
  }
}
