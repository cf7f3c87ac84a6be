/*
 * Checks the three ways out of the splash screen. With nothing stored, it shows the version and a
 * splash dialog, then moves to login after a delay. With a stored user the server knows, it loads
 * that user's details into preferences and opens main. With a stored user the server does not
 * know, it opens login.
 */
package com.games.rngames.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.games.rngames.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.prefs.PreferenceStore;
import backend.Store;
import dialog.SplashDialog;
import support.AppTestCase;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void withoutStoredUserShowsVersionThenLoginAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("1.0", ((TextView) splash.findViewById(R.id.txtVersionCode)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SplashDialog && dialog.isShowing());

        // The main looper is advanced 2900 ms and then 100 ms more. This shows nothing starts
        // before three seconds and login starts at three. peek leaves the intent in place for next
        // to take.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        next(splash, LoginActivity.class);
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedUserKnownToServerIsLoadedThenMain() {
        Store.User user = signedIn(0);
        user.wallet = 250;
        user.totalAmount = 500;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, MainActivity.class);
        assertEquals("250", PreferenceStore.getWalletBalance(context));
        assertEquals("500", PreferenceStore.getAddedAmount(context));
        assertEquals("asha", PreferenceStore.getString(context, "userName"));
        assertEquals(user.referralCode, PreferenceStore.getString(context, "referralCode"));
    }

    @Test
    public void storedUserUnknownToServerOpensLogin() {
        // The stored id and token match no user in the backend, so the server's check fails and
        // the screen falls back to login.
        PreferenceStore.putString(context, "userId", "77");
        PreferenceStore.putString(context, "token", "stale");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
    }
}
