/*
 * Login screen that checks both fields locally before anything is sent, then hands the typed user
 * name and password to LoginPresenter. A loading dialog is shown just before the request, and
 * LoginPresenter.showError dismisses it when the request reports an error. The three text links
 * only start other screens and leave this one on the back stack.
 */
package com.games.rngames.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.games.rngames.R;
import app.bid.FieldCheck;
import com.google.firebase.messaging.FirebaseMessaging;

import app.common.LoadingDialog;
import app.login.LoginInteractor;
import app.screens.LoginFirebaseTokenListener;
import framework.BaseActivity;
import presenter.LoginPresenter;

/**
 * The login form. The push token is fetched into the preferences first; user name and password go to
 * LoginPresenter. The links open sign-up, forgot password and forgot user name.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate before any click listener is set, so onClick never sees it null.
     */
    public LoginPresenter presenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The token arrives asynchronously; the listener is given this activity to work with when
        // the task completes.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new LoginFirebaseTokenListener(this));
        presenter = new LoginPresenter(new LoginInteractor(this), this);

        // This activity handles all four clicks, and onClick tells them apart by view id.
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.txtSignup).setOnClickListener(this);
        findViewById(R.id.txtForgotPassword).setOnClickListener(this);
        findViewById(R.id.txtForgotUserName).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                EditText edtUsername = findViewById(R.id.edtUsername);
                EditText edtPassword = findViewById(R.id.edtPassword);
                // The user name is checked before the password; the first empty field gets the
                // error and returns, so no dialog is shown and no request is made.
                if (FieldCheck.textEquals(edtUsername, "")) {
                    edtUsername.setError("Username is required!");
                    edtUsername.setFocusable(true);
                    return;
                }
                if (FieldCheck.textEquals(edtPassword, "")) {
                    edtPassword.setError("Password is required!");
                    edtPassword.setFocusable(true);
                    return;
                }
                // The dialog must be shown before login starts, because the presenter's error path
                // dismisses it.
                LoadingDialog.getInstance(LoginActivity.this).show();
                presenter.login(edtUsername.getText().toString(), edtPassword.getText().toString());
                break;
            // Each link case only starts its screen; nothing is validated or sent.
            case R.id.txtSignup:
                startActivity(new Intent(this, SignupActivity.class));
                break;
            case R.id.txtForgotPassword:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.txtForgotUserName:
                startActivity(new Intent(this, ForgotUserNameActivity.class));
                break;
        }
    }
}
