package app.ui.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Moves the associated bottom sheet to a fixed state when invoked.
 */
public class BottomSheetStateCommand implements AccessibilityViewCommand {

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
    public BottomSheetStateCommand(final BottomSheetBehavior<?> behavior, final int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Always returns true after setting the state, so every invocation counts as handled.
     */
    @Override
    public boolean perform(final View v, final AccessibilityViewCommand.CommandArguments extras) {
        behavior.setState(state);
        return true;
    }

}
