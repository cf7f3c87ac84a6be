/*
 * Handles the OTP verification result. It always closes the loading dialog first. On a "success"
 * status, compared ignoring case, it opens the login screen and finishes every activity in the
 * task affinity; otherwise it shows the server's message.
 */
package app.screens;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.common.LoadingDialog;
import com.games.rngames.model.responseModel.GeneralResponseModel;
import com.games.rngames.view.activity.LoginActivity;
import com.games.rngames.view.activity.VerifyOtpActivity;

public class VerifyOtpObserver implements Observer<GeneralResponseModel> {
    public final VerifyOtpActivity activity;

    public VerifyOtpObserver(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(GeneralResponseModel responseModel) {
        LoadingDialog.getInstance(activity).dismiss();
        if (responseModel.getStatus().equalsIgnoreCase("success")) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Finishing the affinity removes the OTP screens beneath, so going back does not
            // return to them.
            activity.finishAffinity();
        } else {
            Toast.makeText(activity, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
