/*
 * Observer for ForgotPasswordActivity that closes the loading dialog before each short toast, so
 * the spinner is gone by the time the text appears.
 */
package app.screens;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.games.rngames.view.activity.ForgotPasswordActivity;

import app.common.LoadingDialog;

/**
 * Shows a message as a toast.
 */
public final class ForgotPasswordMessageObserver implements Observer<String> {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordMessageObserver(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void onChanged(String message) {
        LoadingDialog.getInstance(activity).dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
