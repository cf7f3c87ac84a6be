package app.screens;

import android.content.Intent;

import com.games.rngames.view.activity.LoginActivity;
import com.games.rngames.view.activity.SplashActivity;

import x1.LoadingDialog;

public class SplashNavigator implements Runnable {

    public final SplashActivity activity;
    public final LoadingDialog dialog;

    public SplashNavigator(SplashActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
