/*
 * Verifies an SMS code with Firebase phone auth for two flows chosen by intent extras. For sign-up
 * the request arrives as JSON in "data"; for password reset the number arrives in "mobile". The
 * verify button builds a credential from the entered code and verificationId and signs in, and the
 * resend link restarts SMS verification for the number; both report through otpCallback. On
 * success, sign-up posts the request and its result reaches the observers registered in onCreate,
 * while reset opens ForgotPasswordChangeActivity. A 60-second resend countdown with one-second
 * ticks starts on create and again on each code sent.
 */
package com.games.rngames.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.network.ApiClient;

import auth.CheckMobileViewModel;
import auth.GeneralResponseCallback;

import com.games.rngames.R;
import com.games.rngames.model.requestModel.SignupRequestModel;
import app.bid.FieldCheck;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.LoadingDialog;
import app.common.PhoneAuthHelper;
import app.common.SmsAuthCompleteListener;

import framework.BaseActivity;

import java.lang.reflect.Type;

import app.screens.OtpErrorObserver;
import app.screens.OtpMessageObserver;
import app.screens.ResendCountDownTimer;
import app.screens.VerifyOtpObserver;

public class VerifyOtpActivity extends BaseActivity {
    public SignupRequestModel signupRequest = null;
    public Boolean isSignup = false, isForgot = false;
    public String mobileNumber = "";
    public CheckMobileViewModel viewModel = null;
    public static final int REQUEST_CODE = 0;
    public String verificationId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CheckMobileViewModel.class);
        }
        // All three observers watch the same view model that submitSignup passes to
        // GeneralResponseCallback.
        viewModel.errorStringId.observe(this, new OtpErrorObserver(this));
        viewModel.errorMessage.observe(this, new OtpMessageObserver(this));
        viewModel.generalResult.observe(this, new VerifyOtpObserver(this));
        //start timer
        new ResendCountDownTimer(this, 60000,1000).start();

        isSignup = getIntent().getBooleanExtra("isSignup", false);
        // The two flags are read independently; if both were set, the "mobile" extra read second
        // would replace the number taken from the sign-up data.
        if (isSignup) {
            String dataString = getIntent().getStringExtra("data");
            Type requestType = new TypeToken<SignupRequestModel>() {
            }.getType();
            // The TypeToken supplies SignupRequestModel as the target type; the mobile number used
            // for resending is taken from the parsed request.
            signupRequest = new Gson().fromJson(dataString, requestType);
            mobileNumber = signupRequest.getMobile();
        }
        isForgot = getIntent().getBooleanExtra("isForgot", false);
        if (isForgot) {
            mobileNumber = getIntent().getStringExtra("mobile");
        }
        getIntent().getStringExtra("token");
        verificationId = getIntent().getStringExtra("verificationId");
        EditText otpField = findViewById(R.id.edtOtp);
        findViewById(R.id.btnVerifyOtp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty and short codes are rejected before any network call: "12345" fails and
                // "123456" passes.
                if (FieldCheck.textEquals(otpField, "")) {
                    otpField.setError("Otp is required!");
                    otpField.setFocusable(true);
                    return;
                } else if (otpField.getText().toString().length() < 6) {
                    otpField.setError("Pls enter valid otp!");
                    otpField.setFocusable(true);
                    return;
                }
                // A verificationId of "" shows the generic error toast instead of building a
                // credential.
                if (!verificationId.equals("") && !FieldCheck.textEquals(otpField, "")) {
                    LoadingDialog.getInstance(VerifyOtpActivity.this).show();
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, otpField.getText().toString());
                    // Sign-in is asynchronous; SmsAuthCompleteListener passes the outcome to
                    // otpCallback, which dismisses the dialog shown just above.
                    FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new SmsAuthCompleteListener(otpCallback, VerifyOtpActivity.this));
                } else {
                    Toast.makeText(VerifyOtpActivity.this,
                            getString(R.string.something_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.txtResend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number shows the generic error; otherwise the loading dialog stays up
                // until otpCallback reports.
                if (!mobileNumber.equals("")) {
                    LoadingDialog.getInstance(VerifyOtpActivity.this).show();
                    // The country code is fixed, so mobileNumber must hold the national number
                    // with no prefix; "+91" is prepended as is.
                    PhoneAuthHelper.startSmsVerification(VerifyOtpActivity.this, "+91" + mobileNumber, otpCallback);
                } else {
                    Toast.makeText(VerifyOtpActivity.this,
                            getString(R.string.something_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Shared by verify and resend. onCodeSent stores the verificationId it receives, so later verify
     * attempts use it.
     */
    public PhoneAuthHelper.AuthResultCallback otpCallback = new PhoneAuthHelper.AuthResultCallback() {
        @Override
        public void onResult(Boolean isSuccess) {
            // Dismissed before branching so the dialog closes on success and failure alike.
            LoadingDialog.getInstance(VerifyOtpActivity.this).dismiss();
            if (isSuccess) {
                // With only isSignup set the activity stays open while the sign-up request runs;
                // submitSignup shows the loading dialog again.
                if (isSignup) {
                    submitSignup();
                }

                if (isForgot) {
                    Intent intent = new Intent(VerifyOtpActivity.this, ForgotPasswordChangeActivity.class);
                    intent.putExtra("mobileNumber", mobileNumber);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the password change screen
                    // does not return here.
                    finish();
                }
            } else
                Toast.makeText(VerifyOtpActivity.this,
                        "Please enter a valid otp.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCodeSent(String verificationId, String token) {
            // Each code sent starts a new 60 s countdown with 1 s ticks.
            new ResendCountDownTimer(VerifyOtpActivity.this, 60000,1000).start();
            LoadingDialog.getInstance(VerifyOtpActivity.this).dismiss();
            // Storing the new id makes the next verify attempt build its credential against the
            // code just sent.
            VerifyOtpActivity.this.verificationId=verificationId;
            Toast.makeText(VerifyOtpActivity.this, "Otp resend successfully.", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Shows the loading dialog, then posts signupRequest; the response goes to
     * GeneralResponseCallback built on the same view model the observers watch.
     */
    private void submitSignup() {
        LoadingDialog.getInstance(VerifyOtpActivity.this).show();
        if (viewModel != null) {
            ApiClient.getInstance().getApiService().getSignup(signupRequest).enqueue(new GeneralResponseCallback(viewModel));
        }
    }


}
