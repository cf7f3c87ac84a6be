/*
 * Picks the first screen after launch and shows the installed version name; the class comment
 * below gives the two routes.
 */
package com.games.rngames.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.games.rngames.R;

import app.common.UserDetailsLoader;

import dialog.SplashDialog;

import framework.BaseActivity;

import app.prefs.PreferenceStore;

import app.screens.SplashNavigationCallback;
import app.screens.SplashNavigator;

/**
 * Shows the app version. With no stored user id, it shows SplashDialog and navigates after 3
 * seconds. Otherwise UserDetailsLoader drives navigation through SplashNavigationCallback.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        try {
            String version="";
            // getPackageInfo throws NameNotFoundException, caught at the end, in which case
            // neither route runs and the splash layout stays on screen.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView txtVersion=findViewById(R.id.txtVersionCode);

            txtVersion.setText(version);
            // An empty stored user id is what selects the dialog route; any non-empty id goes to
            // the details loader.
            if (PreferenceStore.getUserId(SplashActivity.this).equals(""))
            {
                SplashDialog dialog=new SplashDialog(this);
                dialog.show();
                // A Handler made without a looper binds to the current thread's, here the main
                // thread, so the navigator runs on the UI thread after 3000 ms.
                Handler handler = new Handler();
                Runnable runnable = new SplashNavigator(SplashActivity.this,dialog);
                handler.postDelayed(runnable, 3000); // delay in milliseconds
            }
            else
            {
                new UserDetailsLoader(SplashActivity.this,
                        new SplashNavigationCallback(SplashActivity.this), true);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
