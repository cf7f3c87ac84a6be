package app.screens;

import androidx.lifecycle.Observer;

import com.games.rngames.view.activity.ForgotPasswordChangeActivity;

import app.common.LoadingDialog;

/**
 * Shows an error message from the reset request and closes the loading dialog.
 */
public final class ForgotPasswordChangeErrorObserver implements Observer {
    public final ForgotPasswordChangeActivity activity;

    public ForgotPasswordChangeErrorObserver(ForgotPasswordChangeActivity forgotPasswordChangeActivity) {
        this.activity = forgotPasswordChangeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        LoadingDialog.getInstance(activity).dismiss();
        activity.showMessage(message);
    }
}
