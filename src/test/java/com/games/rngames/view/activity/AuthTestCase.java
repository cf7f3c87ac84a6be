package com.games.rngames.view.activity;

import android.app.Activity;
import android.widget.EditText;

import com.games.rngames.R;

import com.google.firebase.auth.PhoneAuthProvider;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import support.AppTestCase;

/** Fills in and submits the account screens as a user would. */
abstract class AuthTestCase extends AppTestCase {

    /** Starts FirebaseApp as the system does when the app's process starts (Robolectric starts no providers). */
    @Before
    public void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.games.rngames.firebaseinitprovider");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The code the last verification "sent" by SMS, as the log shows it. */
    static String sentCode() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(PhoneAuthProvider.TAG);
        String message = items.get(items.size() - 1).msg;
        return message.substring(message.length() - 6);
    }

    /** Waits for a toast with this text. */
    void awaitToast(String text) {
        await(() -> ShadowToast.showedToast(text));
    }

    /** The error the field shows after the screen's submit button is clicked. */
    static String errorOn(Activity activity, int submit, int field) {
        click(activity, submit);
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    /** Logs in on the login screen and returns the main screen it opens. */
    MainActivity logIn(LoginActivity login, String userName, String password) {
        type(login, R.id.edtUsername, userName);
        type(login, R.id.edtPassword, password);
        click(login, R.id.btnLogin);
        return next(login, MainActivity.class);
    }
}
