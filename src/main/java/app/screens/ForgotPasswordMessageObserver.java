package app.screens;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.games.rngames.view.activity.ForgotPasswordActivity;

import app.common.LoadingDialog;

/**
 * Shows a String message as a toast; any non-String value posted here throws ClassCastException at
 * the cast.
 */
public final class ForgotPasswordMessageObserver implements Observer {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordMessageObserver(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        // Dismissed first, so the loading dialog never stays up behind the toast.
        LoadingDialog.getInstance(activity).dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
