/*
 * Covers sign-up: the form leads to the code screen, and the code the log shows was sent creates
 * the account while a wrong code is refused. It also covers the server refusing a taken mobile
 * number and the form's own field checks. fillIn types all four fields and submits, and signUp
 * runs it with an unused number to reach VerifyOtpActivity.
 */
package com.games.rngames.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.games.rngames.R;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PreferenceStore;
import backend.Store;

public class SignupActivityTest extends AuthTestCase {

    static void fillIn(SignupActivity signup, String mobile) {
        type(signup, R.id.edtName, "Ravi Kumar");
        type(signup, R.id.edtUsername, "ravi");
        type(signup, R.id.edtMobile, mobile);
        type(signup, R.id.edtPassword, "ravi123");
        click(signup, R.id.btnSignup);
    }

    VerifyOtpActivity signUp() {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        fillIn(signup, "9123456780");
        return next(signup, VerifyOtpActivity.class);
    }

    @Test
    public void signsUpWithTheSentCodeThenLogsIn() {
        VerifyOtpActivity verify = signUp();
        type(verify, R.id.edtOtp, sentCode());
        click(verify, R.id.btnVerifyOtp);
        LoginActivity login = next(verify, LoginActivity.class);
        Store.User user = backend.store.byUserName("ravi");
        assertEquals("9123456780", user.mobile);
        // The new account holds the current messaging token, which shows that sign-up sent it to
        // the server.
        assertEquals(FirebaseMessaging.getInstance().token, user.firebaseId);
        logIn(login, "ravi", "ravi123");
        assertEquals(user.id, PreferenceStore.getUserId(context));
    }

    @Test
    public void wrongCodeIsRefused() {
        VerifyOtpActivity verify = signUp();
        String code = sentCode();
        // Only the last digit changes, raised by one modulo ten, so the code is wrong by a single
        // digit. For example, 483920 becomes 483921 and 483929 becomes 483920.
        type(verify, R.id.edtOtp, code.substring(0, 5) + (code.charAt(5) - '0' + 1) % 10);
        click(verify, R.id.btnVerifyOtp);
        awaitToast("Please enter a valid otp.");
        assertNull(shadowOf(verify).getNextStartedActivity());
        // No user named ravi exists afterwards, so a wrong code stops the account from being
        // created at all.
        assertNull(backend.store.byUserName("ravi"));
    }

    @Test
    public void takenMobileIsRefusedWithTheServersMessage() {
        backend.store.addUser("Asha Rao", "asha", "9123456780", "secret1");
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        fillIn(signup, "9123456780");
        // The taken number is refused on submit, and no code screen is opened.
        awaitToast("Mobile number is already registered");
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void invalidFieldsAreRefusedInOrder() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txtSignup);
        SignupActivity signup = next(login, SignupActivity.class);
        type(signup, R.id.edtName, "Ravi 2");
        // Each field is corrected before the next one is broken, so the field read is the one
        // flagged. In turn, a name with a digit, a three-letter user name, a nine-digit mobile
        // starting with 5 and a five-character password are each refused.
        assertEquals("Pls enter valid name!", errorOn(signup, R.id.btnSignup, R.id.edtName));
        type(signup, R.id.edtName, "Ravi");
        type(signup, R.id.edtUsername, "rav");
        assertEquals("Username must be 4 character!", errorOn(signup, R.id.btnSignup, R.id.edtUsername));
        type(signup, R.id.edtUsername, "ravi");
        type(signup, R.id.edtMobile, "512345678");
        assertEquals("Pls enter valid mobile!", errorOn(signup, R.id.btnSignup, R.id.edtMobile));
        type(signup, R.id.edtMobile, "9123456780");
        type(signup, R.id.edtPassword, "12345");
        assertEquals("Pls enter valid password!", errorOn(signup, R.id.btnSignup, R.id.edtPassword));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
