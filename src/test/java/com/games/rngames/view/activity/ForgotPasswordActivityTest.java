/*
 * Walks the password-reset path from the login screen: ask for a code by mobile number, enter the
 * code the log shows was sent, set a new password, and land back on login. The second half proves
 * the server took the change: the old password is refused with the server's message, and the new
 * one reaches the main screen.
 */
package com.games.rngames.view.activity;

import com.games.rngames.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgotPasswordActivityTest extends AuthTestCase {

    @Test
    public void codeThenNewPasswordWhichLogsInAndTheOldDoesNot() {
        backend.store.addUser("Asha Rao", "asha", "9876543210", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txtForgotPassword);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edtMobile, "9876543210");
        click(forgot, R.id.btnSubmit);
        VerifyOtpActivity verify = next(forgot, VerifyOtpActivity.class);
        type(verify, R.id.edtOtp, sentCode());
        click(verify, R.id.btnVerifyOtp);
        ForgotPasswordChangeActivity change = next(verify, ForgotPasswordChangeActivity.class);
        type(change, R.id.edtPassword, "newpass1");
        type(change, R.id.edtConfirmPassword, "newpass1");
        click(change, R.id.btnSubmit);
        login = next(change, LoginActivity.class);

        type(login, R.id.edtUsername, "asha");
        type(login, R.id.edtPassword, "secret1");
        click(login, R.id.btnLogin);
        awaitToast("Invalid user name or password");
        logIn(login, "asha", "newpass1");
    }
}
