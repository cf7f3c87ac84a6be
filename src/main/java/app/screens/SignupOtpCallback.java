package app.screens;

import android.content.Intent;
import android.widget.Toast;

import com.games.rngames.model.requestModel.SignupRequestModel;
import com.games.rngames.view.activity.SignupActivity;
import com.games.rngames.view.activity.VerifyOtpActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.LoadingDialog;
import app.common.PhoneAuthHelper;

import java.lang.reflect.Type;

/**
 * Phone verification result for signup.
 */
public class SignupOtpCallback implements PhoneAuthHelper.AuthResultCallback {
    public final SignupActivity activity;

    public SignupOtpCallback(final SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Boolean successfullyLinked) {
        LoadingDialog.getInstance(activity).dismiss();

    }

    @Override
    public void onCodeSent(final String verificationId, final String token) {
        // onCodeSent carries the verificationId and token, so this path moves on to OTP entry.
        LoadingDialog.getInstance(activity).dismiss();
        // converting object to string in order to transfer to next activity
        final Type signupRequestModelType = new TypeToken<SignupRequestModel>() {
        }.getRawType();
        // An Intent extra cannot hold the request model directly, so it travels as a JSON string;
        // the verify screen must parse it back with the same model type.
        final String data = (new Gson()).toJson(activity.requestModel, signupRequestModelType);

        // prepare intent to go to verify activity
        final Intent intent = new Intent(this.activity, VerifyOtpActivity.class);
        intent.putExtra("verificationId", verificationId);
        intent.putExtra("token", token);
        intent.putExtra("data", data);

        // mark that this is the signup flow
        intent.putExtra("isSignup", true);

        // move to verify activity
        activity.startActivity(intent);

        // Shown after the verify screen is started; it still appears because it is tied to the
        // application.
        Toast.makeText(activity, "Otp send successfully.", Toast.LENGTH_SHORT).show();
    }
}
