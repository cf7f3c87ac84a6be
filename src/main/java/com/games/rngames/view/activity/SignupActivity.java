/*
 * Collects sign-up details, validates them in a fixed order when Sign up is pressed, packs them
 * into a SignupRequestModel, and asks CheckMobileViewModel to check the mobile number and referral
 * code. Results and errors come back through the three LiveData observers registered in onCreate,
 * each given this activity. A Firebase messaging token is requested at start through
 * SignupFirebaseTokenListener, but firebaseId is read from preferences right away, so it holds
 * whatever was stored at that moment. The Login button goes back through the back dispatcher.
 */
package com.games.rngames.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import auth.CheckMobileViewModel;

import com.games.rngames.R;
import com.games.rngames.model.requestModel.SignupRequestModel;
import app.bid.FieldCheck;
import com.google.firebase.messaging.FirebaseMessaging;

import app.common.AppUtils;
import app.common.LoadingDialog;

import framework.BaseActivity;

import app.prefs.PreferenceStore;

import app.screens.SignupCheckMobileObserver;
import app.screens.SignupFirebaseTokenListener;
import app.screens.SignupMessageResIdObserver;
import app.screens.SignupToastObserver;

public class SignupActivity extends BaseActivity implements View.OnClickListener {

    public CheckMobileViewModel viewModel = null;
    public SignupRequestModel requestModel = null;
    public String firebaseId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new SignupFirebaseTokenListener(this));
        firebaseId = PreferenceStore.getFirebaseId(SignupActivity.this);

        // The view model comes from ViewModelProvider, so it is scoped to this activity and
        // survives configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CheckMobileViewModel.class);
        }
        // Observing with the activity as lifecycle owner stops delivery to these observers once
        // the activity is destroyed.
        viewModel.errorStringId.observe(this, new SignupMessageResIdObserver(this));
        viewModel.errorMessage.observe(this, new SignupToastObserver(this));
        viewModel.checkMobileResult.observe(this, new SignupCheckMobileObserver(this));

        findViewById(R.id.btnSignup).setOnClickListener(this);
        findViewById(R.id.btnLogin).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignup:
                EditText edtUsername = findViewById(R.id.edtUsername);
                EditText edtPassword = findViewById(R.id.edtPassword);
                EditText edtName = findViewById(R.id.edtName);
                EditText edtMobile = findViewById(R.id.edtMobile);
                EditText edtReferral = findViewById(R.id.edtReferral);
                // Fields are checked as name, username, mobile, password; the first failure sets
                // an error on that field and returns, so one error shows at a time.
                if (FieldCheck.textEquals(edtName, "")) {
                    edtName.setError("Name is required!");
                    edtName.setFocusable(true);
                    return;
                } else {
                    // letters and whitespace only
                    String name = edtName.getText().toString();
                    // The pattern alone would accept an empty string, which the first condition
                    // excludes; "abc def" passes, while "abc2" or "abc-def" fail.
                    boolean isValidName = !name.equals("") && name.matches("^[a-zA-Z\\s]*$");
                    if (!isValidName) {
                        edtName.setError("Pls enter valid name!");
                        edtName.setFocusable(true);
                        return;
                    }
                }
                if (FieldCheck.textEquals(edtUsername, "")) {
                    edtUsername.setError("Username is required!");
                    edtUsername.setFocusable(true);
                    return;
                } else {
                    // A length below 4 is rejected, so "abc" fails and "abcd" passes.
                    if (edtUsername.getText().toString().length() < 4) {
                        edtUsername.setError("Username must be 4 character!");
                        edtUsername.setFocusable(true);
                        return;
                    }
                }
                if (FieldCheck.textEquals(edtMobile, "")) {
                    edtMobile.setError("Mobile is required!");
                    edtMobile.setFocusable(true);
                    return;
                } else {
                    // What counts as a valid number is decided by AppUtils.isValidPhoneNumber.
                    boolean isValidPhoneNumber = AppUtils.getInstance(SignupActivity.this).isValidPhoneNumber(edtMobile.getText().toString());
                    if (!isValidPhoneNumber) {
                        edtMobile.setError("Pls enter valid mobile!");
                        edtMobile.setFocusable(true);
                        return;
                    }
                }
                if (FieldCheck.textEquals(edtPassword, "")) {
                    edtPassword.setError("Password is required!");
                    edtPassword.setFocusable(true);
                    return;
                } else {
                    // Six characters is the minimum: "12345" is rejected and "123456" accepted.
                    if (edtPassword.getText().toString().length() < 6) {
                        edtPassword.setError("Pls enter valid password!");
                        edtPassword.setFocusable(true);
                        return;
                    }
                }

                requestModel = new SignupRequestModel();
                requestModel.setAppVersion(AppUtils.getInstance(SignupActivity.this).getAppVersion());
                requestModel.setDeviceId(AppUtils.getInstance(SignupActivity.this).getAndroidId());
                requestModel.setName(edtName.getText().toString());
                requestModel.setUserName(edtUsername.getText().toString());
                requestModel.setMobile(edtMobile.getText().toString());
                requestModel.setPassword(edtPassword.getText().toString());
                // The referral code is not validated and may be empty.
                requestModel.setReferralCode(edtReferral.getText().toString());
                // Preferences are read again here rather than using the firebaseId field, so a
                // token stored after onCreate is picked up.
                requestModel.setFirebaseId(PreferenceStore.getFirebaseId(SignupActivity.this));

                edtMobile.getText().toString();
                String mobile = "", referral = "";
                if (requestModel != null) {
                    mobile = requestModel.getMobile();
                    referral = requestModel.getReferralCode();
                    if (viewModel != null) {
                        // The loading dialog is shown before the check starts; nothing in this
                        // method dismisses it.
                        LoadingDialog.getInstance(SignupActivity.this).show();
                        // Only the mobile number and referral code leave with this call, with an
                        // empty string as the last argument; the full request stays in
                        // requestModel.
                        viewModel.checkMobile(AppUtils.getInstance(SignupActivity.this).getAppVersion(),
                                AppUtils.getInstance(SignupActivity.this).getAndroidId(), mobile, referral, "");
                    }
                }
                break;
            case R.id.btnLogin:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
