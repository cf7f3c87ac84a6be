/*
 * Lets the user set a new password for a number already verified. It reads the number from the
 * intent, wires ReferralViewModel's result and two error streams to observers that receive this
 * activity, and hands the submit click to a listener that gets this activity as well.
 */
package com.games.rngames.view.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.games.rngames.R;

import app.screens.ForgotPasswordChangeClickListener;
import app.screens.ForgotPasswordChangeErrorObserver;
import app.screens.ForgotPasswordChangeMessageObserver;
import app.screens.ForgotPasswordChangeResponseObserver;
import auth.ReferralViewModel;
import framework.BaseActivity;

/** Step two of a password reset: a new password for the verified mobile number (extra "mobileNumber"). */
public class ForgotPasswordChangeActivity extends BaseActivity {
    /**
     * The "" default is replaced in onCreate.
     */
    public String mobile = "";
    public ReferralViewModel viewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_change);
        // getStringExtra returns null when the "mobileNumber" extra is missing, replacing the ""
        // default.
        mobile = getIntent().getStringExtra("mobileNumber");

        viewModel = new ViewModelProvider(this).get(ReferralViewModel.class);
        // The result and both error kinds each get their own observer, all built around this
        // activity.
        viewModel.generalResult.observe(this, new ForgotPasswordChangeResponseObserver(this));
        viewModel.errorMessage.observe(this, new ForgotPasswordChangeErrorObserver(this));
        viewModel.errorStringId.observe(this, new ForgotPasswordChangeMessageObserver(this));
        findViewById(R.id.btnSubmit).setOnClickListener(new ForgotPasswordChangeClickListener(this));
    }

    /**
     * Gives the listener and observers that hold this activity access to the view model.
     */
    public ReferralViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Shared toast helper for the observers that hold this activity.
     */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
