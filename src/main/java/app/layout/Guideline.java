/*
 * Places a zero-thickness guide widget in a constraint solver system. Its position comes from the
 * first source that is set: a final value given through setGuidePosition, beginOffset from the
 * parent's start, endOffset from the parent's end, or percent of the parent's end variable. A
 * value of -1 marks an offset or percent as unset. orientation chooses which single anchor carries
 * the position and which pair of parent anchors bounds it. After solving, updateFromSolver reads
 * that anchor and stretches the guide across the parent's other dimension.
 */
package app.layout;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

/**
 * A guide line that the solver places through one anchor. A VERTICAL guide uses the left anchor
 * and a HORIZONTAL one the top anchor.
 */
public class Guideline extends ConstraintWidget {
  /**
   * -1 means unset for all three; addToSolver tests the fields in the order beginOffset,
   * endOffset, percent.
   */
  public float percent = -1.0f;
  public int beginOffset = -1;
  public int endOffset = -1;

  public ConstraintAnchor anchor = mTop;

  public int orientation;

  /**
   * Set by setGuidePosition and cleared once addToSolver has added that fixed value. Both
   * isResolved methods report it.
   */
  public boolean dirty;

  @Override public boolean isResolvedVertically() {
    return dirty;
  }

  @Override public boolean isResolvedHorizontally() {
    return dirty;
  }

  @Override public void updateFromSolver(LinearSystem system, boolean optimize) {
    if (mParent == null) {
      return;
    }

    // The solved anchor value becomes the guide's x or y. For example, a VERTICAL guide solved at
    // 120 inside a parent 800 tall sits at x 120 with width 0 and height 800.
    int position = system.getObjectVariableValue(anchor);
    if (orientation == VERTICAL) {
      mX = position;
      mY = 0;
      setHeight(mParent.getHeight());
      setWidth(0);
    } else {
      mX = 0;
      mY = position;
      setWidth(mParent.getWidth());
      setHeight(0);
    }
  }

  @Override public void addToSolver(LinearSystem system, boolean optimize) {
    // The cast comes before the null check, so a non-null parent that is not a
    // ConstraintWidgetContainer throws ClassCastException. A null parent adds nothing to the
    // system.
    ConstraintWidget container = (ConstraintWidgetContainer) mParent;
    if (container == null) {
      return;
    }
    // LEFT and RIGHT with horizontal wrap are the defaults. A HORIZONTAL guide replaces them with
    // TOP, BOTTOM and vertical wrap.
    ConstraintAnchor start = container.getAnchor(ConstraintAnchor.Type.LEFT);
    ConstraintAnchor end = container.getAnchor(ConstraintAnchor.Type.RIGHT);
    ConstraintWidget p = mParent;
    // When the parent wraps its content on this axis, the guide is also held inside
    // start..end by STRENGTH_EQUALITY inequalities.
    boolean parentWrapsContent = p != null && p.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;
    if (orientation == HORIZONTAL) {
      start = container.getAnchor(ConstraintAnchor.Type.TOP);
      end = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
      parentWrapsContent = p != null && p.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
    }
    // A fixed position from setGuidePosition takes priority and is applied once. Clearing dirty
    // makes the next pass fall back to the offsets or percent.
    if (dirty && this.anchor.hasFinalValue()) {
      final SolverVariable var = system.createObjectVariable(this.anchor);
      system.addEquality(var, this.anchor.getFinalValue());
      if (beginOffset != -1) {
        if (parentWrapsContent) {
          final SolverVariable endVar = system.createObjectVariable(end);
          system.addGreaterThan(endVar, var, 0, SolverVariable.STRENGTH_EQUALITY);
        }
      } else if (endOffset != -1) {
        if (parentWrapsContent) {
          final SolverVariable endVar = system.createObjectVariable(end);
          system.addGreaterThan(var, system.createObjectVariable(start), 0, SolverVariable.STRENGTH_EQUALITY);
          system.addGreaterThan(endVar, var, 0, SolverVariable.STRENGTH_EQUALITY);
        }
      }
      dirty = false;
      return;
    }
    if (beginOffset != -1) {
      final SolverVariable var = system.createObjectVariable(anchor);
      // The anchor equals start + beginOffset at STRENGTH_FIXED. For example, beginOffset 40
      // places the guide 40 units after start.
      system.addEquality(var, system.createObjectVariable(start), beginOffset, SolverVariable.STRENGTH_FIXED);
      if (parentWrapsContent) {
        final SolverVariable endVar = system.createObjectVariable(end);
        system.addGreaterThan(endVar, var, 0, SolverVariable.STRENGTH_EQUALITY);
      }
    } else if (endOffset != -1) {
      final SolverVariable var = system.createObjectVariable(anchor);
      final SolverVariable endVar = system.createObjectVariable(end);
      // The anchor equals end minus endOffset. For example, endOffset 30 with end at 500 puts the
      // guide at 470.
      system.addEquality(var, endVar, -endOffset, SolverVariable.STRENGTH_FIXED);
      if (parentWrapsContent) {
        system.addGreaterThan(var, system.createObjectVariable(start), 0, SolverVariable.STRENGTH_EQUALITY);
        system.addGreaterThan(endVar, var, 0, SolverVariable.STRENGTH_EQUALITY);
      }
    } else if (percent != -1.0f) {
      final SolverVariable var = system.createObjectVariable(anchor);
      final SolverVariable endVar = system.createObjectVariable(end);

      // The row holds -anchor + percent × end, which makes the anchor percent of the end variable.
      // For example, percent 0.25 with end at 800 places the guide at 200.
      final ArrayRow row = system.createRow();
      row.variables.put(var, -1);
      row.variables.put(endVar, percent);
      system.addConstraint(row);
    }
  }

  @Override public boolean allowedInBarrier() {
    return true;
  }

  /**
   * Every entry of mListAnchors points at the single guide anchor, so any slot lookup yields it.
   */
  public Guideline() {
    // Starts HORIZONTAL to match the field default, which binds anchor to mTop.
    orientation = HORIZONTAL;
    mAnchors.clear();
    mAnchors.add(anchor);
    int len = mListAnchors.length;
    for (int i = 0; i < len; i++) {
      mListAnchors[i] = anchor;
    }
  }

  public void setGuidePosition(int position) {
    // Only records the value and marks it dirty. The solver uses it on the next addToSolver pass.
    this.anchor.setFinalValue(position);
    dirty = true;
  }

  public void setGuideOrientation(int orientation) {
    // Leaving early keeps the existing anchor bindings when the orientation has not changed.
    if (this.orientation == orientation) {
      return;
    }
    this.orientation = orientation;
    mAnchors.clear();
    if (this.orientation == VERTICAL) {
      // anchor is rebound before mAnchors and every mListAnchors slot are refilled, so all lookups
      // switch to the new anchor together.
      anchor = mLeft;
    } else {
      anchor = mTop;
    }
    mAnchors.add(anchor);
    int len = mListAnchors.length;
    for (int i = 0; i < len; i++) {
      mListAnchors[i] = anchor;
    }
  }

  @Override
  public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
    // LEFT and RIGHT belong to a VERTICAL guide, TOP and BOTTOM to a HORIZONTAL one
    switch (type) {
    case LEFT:
    case RIGHT: {
      return (orientation == VERTICAL)?anchor:null;
    }
    case TOP:
    case BOTTOM: {
      return (orientation == HORIZONTAL)?anchor:null;
    }
    default: {
      return null;
    }
    }
  }
}
