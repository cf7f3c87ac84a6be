/*
 * Handles an error string for the password change screen. It closes the loading dialog opened
 * before the request, then passes the text to the activity's showMessage.
 */
package app.screens;

import androidx.lifecycle.Observer;

import com.games.rngames.view.activity.ForgotPasswordChangeActivity;

import app.common.LoadingDialog;

public final class ForgotPasswordChangeErrorObserver implements Observer<String> {
    public final ForgotPasswordChangeActivity activity;

    public ForgotPasswordChangeErrorObserver(ForgotPasswordChangeActivity forgotPasswordChangeActivity) {
        this.activity = forgotPasswordChangeActivity;
    }

    @Override
    public final void onChanged(String message) {
        LoadingDialog.getInstance(activity).dismiss();
        activity.showMessage(message);
    }
}
