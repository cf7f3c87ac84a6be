/*
 * Drives the login screen against the backend store, which each test seeds with one user before
 * the screen is built. The tests cover a successful login and the preferences it writes, a refused
 * password and empty-field checks. They also cover the forgot-user-name path and a push-token task
 * that fails.
 */
package com.games.rngames.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.games.rngames.R;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.prefs.PreferenceStore;
import app.screens.LoginFirebaseTokenListener;
import backend.Store;

public class LoginActivityTest extends AuthTestCase {
    LoginActivity login;
    Store.User user;

    /**
     * The returned record is kept so tests can change its wallet and compare the stored values
     * with its id, token and referral code.
     */
    @org.junit.Before
    public void openLogin() {
        user = backend.store.addUser("Asha Rao", "asha", "9876543210", "secret1");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void rightPasswordOpensMainWithDetailsStored() {
        // The wallet is set before login, so the balance stored as the string 150 can only have
        // come from the login reply.
        user.wallet = 150;
        logIn(login, "asha", "secret1");
        assertTrue(login.isFinishing());
        assertEquals(user.id, PreferenceStore.getUserId(context));
        assertEquals(user.token, PreferenceStore.getToken(context));
        assertEquals("9876543210", PreferenceStore.getMobile(context));
        assertEquals("150", PreferenceStore.getWalletBalance(context));
        assertEquals(user.referralCode, PreferenceStore.getString(context, "referralCode"));
        // Here the expected side is the app's stored push token, which checks that login sent it
        // to the server.
        assertEquals(PreferenceStore.getFirebaseId(context), user.firebaseId);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        type(login, R.id.edtUsername, "asha");
        type(login, R.id.edtPassword, "secret2");
        click(login, R.id.btnLogin);
        awaitToast("Invalid user name or password");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // An empty string, not null, is what the preferences return when no login stored a token.
        assertEquals("", PreferenceStore.getToken(context));
    }

    @Test
    public void failedPushTokenTaskKeepsTheStoredToken() {
        PreferenceStore.putString(context, "firebaseId", "old-token");
        // The listener is driven directly with a task that has already failed, so no network is
        // involved.
        new LoginFirebaseTokenListener(login).onComplete(Tasks.forException(new IOException("offline")));
        assertEquals("old-token", PreferenceStore.getFirebaseId(context));
    }

    @Test
    public void emptyFieldsAreRefused() {
        assertEquals("Username is required!", errorOn(login, R.id.btnLogin, R.id.edtUsername));
        type(login, R.id.edtUsername, "asha");
        assertEquals("Password is required!", errorOn(login, R.id.btnLogin, R.id.edtPassword));
        // No dialog has been shown, so a refused form goes no further than its field errors.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgotUserNameAnswersAndReturnsToLogin() {
        click(login, R.id.txtForgotUserName);
        ForgotUserNameActivity forgot = next(login, ForgotUserNameActivity.class);
        type(forgot, R.id.edtMobile, "9876543210");
        click(forgot, R.id.btnSubmit);
        awaitToast("Your user name is asha");
        next(forgot, LoginActivity.class);
        assertTrue(forgot.isFinishing());
    }
}
