package app.ui.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import actions.OnClickListener;

/**
 * Moves the associated bottom sheet to a fixed state when invoked.
 */
public class BottomSheetClickListener implements OnClickListener {

    public final BottomSheetBehavior<?> behavior;
    /**
     * Passed unchanged to BottomSheetBehavior.setState, so it must be one of that class's state
     * constants.
     */
    public final int state;

    /**
     * @param behavior The associated sheet behaviour to be modified.
     * @param state    Target sheet state.
     */
    public BottomSheetClickListener(final BottomSheetBehavior<?> behavior, final int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Always returns true after setting the state, so every click counts as handled.
     */
    @Override
    public boolean onClick(final View v, final OnClickListener.ClickInfo extras) {
        behavior.setState(state);
        return true;
    }

}
