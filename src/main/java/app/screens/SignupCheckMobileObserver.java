package app.screens;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.games.rngames.model.CheckMobileResponseModel;
import com.games.rngames.model.requestModel.SignupRequestModel;
import com.games.rngames.view.activity.SignupActivity;

import app.common.LoadingDialog;
import app.common.PhoneAuthHelper;

/**
 * Reacts to the mobile-number check before signup and starts SMS verification.
 */
public class SignupCheckMobileObserver implements Observer<CheckMobileResponseModel> {
    public final SignupActivity activity;

    public SignupCheckMobileObserver(final SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CheckMobileResponseModel model) {
        // dismissing loading dialog
        LoadingDialog.getInstance(activity).dismiss();

        // The match is case-sensitive, unlike the reset screen, and a null status throws.
        if (model.getStatus().equals("success")) {
            // fetching mobile number from object to perform further operation
            final SignupRequestModel requestModel = activity.requestModel;
            // With no request model the dialog is already closed and nothing else happens.
            if (requestModel != null) {
                final String mobile = requestModel.getMobile();

                // display loading dialog
                // Opened again for the SMS request; SignupOtpCallback closes it.
                LoadingDialog.getInstance(activity).show();

                // send otp to mobile number
                PhoneAuthHelper.startSmsVerification(activity,
                        "+91" + mobile,
                        new SignupOtpCallback(activity));
            }
        } else {
            // display error message
            Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
