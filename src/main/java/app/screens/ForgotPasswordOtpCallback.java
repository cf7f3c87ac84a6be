package app.screens;

import android.content.Intent;

import com.games.rngames.view.activity.ForgotPasswordActivity;
import com.games.rngames.view.activity.VerifyOtpActivity;

import app.common.LoadingDialog;
import app.common.PhoneAuthHelper;

/**
 * Phone verification result for the forgot-password flow.
 */
public class ForgotPasswordOtpCallback implements PhoneAuthHelper.AuthResultCallback {
    public final ForgotPasswordActivity activity;
    public final String mobile;

    public ForgotPasswordOtpCallback(final ForgotPasswordActivity activity, final String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onResult(final Boolean successfullyLinked) {
        LoadingDialog.getInstance(activity).dismiss();

    }

    @Override
    public void onCodeSent(final String verificationId, final String token) {
        // onCodeSent is the path that carries verificationId and token, and it opens the OTP screen.
        LoadingDialog.getInstance(activity).dismiss();

        // prepare intent to go to verify activity
        final Intent intent = new Intent(this.activity, VerifyOtpActivity.class);
        // isForgot tells VerifyOtpActivity to treat this as a password reset, not a signup.
        intent.putExtra("isForgot", true);
        intent.putExtra("mobile", mobile);
        intent.putExtra("token", token);
        intent.putExtra("verificationId", verificationId);

        // move to verify activity
        activity.startActivity(intent);
    }
}
