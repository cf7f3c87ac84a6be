/*
 * Checks a mobile number with the server through CheckMobileViewModel, then starts SMS
 * verification for it. Errors arrive either as text or as string resources, and both reach the
 * same message observer; a successful check shows the loading dialog again while the code is sent.
 */
package com.games.rngames.view.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.games.rngames.R;

import app.common.LoadingDialog;
import app.common.PhoneAuthHelper;
import app.screens.ForgotPasswordClickListener;
import app.screens.ForgotPasswordMessageObserver;
import app.screens.ForgotPasswordOtpCallback;
import auth.CheckMobileViewModel;
import framework.BaseActivity;

/**
 * Step one of a password reset: once the server knows the mobile number, a code is sent to it and
 * ForgotPasswordOtpCallback opens the OTP screen.
 */
public class ForgotPasswordActivity extends BaseActivity {
    /**
     * Read when the check succeeds, so it must hold the number that was checked before
     * checkMobileResult fires.
     */
    public String mobile = "";
    public CheckMobileViewModel viewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        viewModel = new ViewModelProvider(this).get(CheckMobileViewModel.class);
        viewModel.errorMessage.observe(this, new ForgotPasswordMessageObserver(this));
        // Resource-id errors are turned into text and passed to a new message observer, so both
        // error kinds are shown the same way.
        viewModel.errorStringId.observe(this, id -> new ForgotPasswordMessageObserver(this).onChanged(getString(id)));
        viewModel.checkMobileResult.observe(this, model -> {
            // The dialog is shared through getInstance, so it is dismissed here and, on success,
            // shown again for the SMS step.
            LoadingDialog.getInstance(this).dismiss();
            // Any status other than "success", in any letter case, shows the server's message
            // instead.
            if (model.getStatus().equalsIgnoreCase("success")) {
                LoadingDialog.getInstance(this).show();
                // Verification gets the number prefixed with +91, while the callback receives the
                // bare mobile.
                PhoneAuthHelper.startSmsVerification(this, "+91" + mobile, new ForgotPasswordOtpCallback(this, mobile));
            } else {
                Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.btnSubmit).setOnClickListener(new ForgotPasswordClickListener(this));
    }
}
