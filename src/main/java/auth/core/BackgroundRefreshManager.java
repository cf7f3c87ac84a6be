/*
 * Creates the token refresher for a Firebase app and registers a listener on the process-wide
 * BackgroundDetector that cancels refreshes in background.
 */
package auth.core;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import com.google.firebase.FirebaseApp;

public final class BackgroundRefreshManager {
    public final TokenRefresher refresher;

    public BackgroundRefreshManager(FirebaseApp firebaseApp) {
        Context context = firebaseApp.getApplicationContext();
        this.refresher = new TokenRefresher(firebaseApp);
        // The cast requires the application context to be an Application.
        BackgroundDetector.initialize((Application) context.getApplicationContext());
        BackgroundDetector.getInstance().addListener(new BackgroundRefreshListener(this));
    }
}
