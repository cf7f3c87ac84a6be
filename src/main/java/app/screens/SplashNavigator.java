/*
 * Runnable that ends the splash screen: it dismisses the splash dialog, opens the login screen and
 * finishes the splash activity.
 */
package app.screens;

import android.content.Intent;

import com.games.rngames.view.activity.LoginActivity;
import com.games.rngames.view.activity.SplashActivity;

import dialog.SplashDialog;

public class SplashNavigator implements Runnable {

    public final SplashActivity activity;
    public final SplashDialog dialog;

    public SplashNavigator(SplashActivity activity, SplashDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing drops the splash from the back stack, so Back from login does not return to
        // it.
        activity.finish();
    }
}
