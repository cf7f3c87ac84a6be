/*
 * Handles a message given as a string resource id for the password change screen. It closes the
 * loading dialog, then resolves the id through getString and shows the text with showMessage.
 */
package app.screens;

import androidx.lifecycle.Observer;

import com.games.rngames.view.activity.ForgotPasswordChangeActivity;

import app.common.LoadingDialog;

public final class ForgotPasswordChangeMessageObserver implements Observer<Integer> {
    public final ForgotPasswordChangeActivity activity;

    public ForgotPasswordChangeMessageObserver(ForgotPasswordChangeActivity forgotPasswordChangeActivity) {
        this.activity = forgotPasswordChangeActivity;
    }

    @Override
    public final void onChanged(Integer messageResId) {
        LoadingDialog.getInstance(activity).dismiss();
        String message = activity.getString(messageResId);
        activity.showMessage(message);
    }
}
