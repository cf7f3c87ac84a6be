/*
 * Confirmation callback for the splash screen. An answer of true opens MainActivity, false opens
 * LoginActivity, and the splash activity then finishes.
 */
package app.screens;

import android.content.Intent;

import com.games.rngames.view.activity.LoginActivity;
import com.games.rngames.view.activity.MainActivity;
import com.games.rngames.view.activity.SplashActivity;

import app.listener.ConfirmListener;

public class SplashNavigationCallback implements ConfirmListener {
    public final SplashActivity activity;

    public SplashNavigationCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(final boolean answer) {
        // goto login or main screen
        final Intent destination;
        // For example, onConfirm(false) builds an Intent for LoginActivity. Either way, finish
        // follows startActivity, so Back does not reopen the splash.
        if (answer) {
            destination = new Intent(activity, MainActivity.class);
        } else {
            destination = new Intent(activity, LoginActivity.class);
        }

        // start login/main screen
        activity.startActivity(destination);

        // close splash screen activity
        activity.finish();
    }
}
