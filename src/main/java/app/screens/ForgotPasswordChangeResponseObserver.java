/*
 * Reacts to the password change response by always closing the loading dialog first. A status of
 * "success" in any letter case opens LoginActivity; any other status shows the server's message on
 * this screen.
 */
package app.screens;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.games.rngames.model.responseModel.GeneralResponseModel;
import com.games.rngames.view.activity.ForgotPasswordChangeActivity;
import com.games.rngames.view.activity.LoginActivity;

import app.common.LoadingDialog;

public final class ForgotPasswordChangeResponseObserver implements Observer<GeneralResponseModel> {
    public final ForgotPasswordChangeActivity activity;

    public ForgotPasswordChangeResponseObserver(ForgotPasswordChangeActivity forgotPasswordChangeActivity) {
        this.activity = forgotPasswordChangeActivity;
    }

    @Override
    public final void onChanged(GeneralResponseModel model) {
        LoadingDialog.getInstance(activity).dismiss();
        if ("success".equalsIgnoreCase(model.getStatus())) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // finishAffinity also closes the activities beneath this one in the task, so Back from
            // login cannot return to the reset flow.
            activity.finishAffinity();
        } else {
            activity.showMessage(model.getMessage());
        }
    }
}
