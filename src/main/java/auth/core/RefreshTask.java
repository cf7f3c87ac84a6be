package auth.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

/**
 * TokenRefresher's refresh: asks the app's FirebaseAuth for a fresh ID token. A failure goes to
 * RefreshFailureListener, which reschedules after network errors.
 */
public final class RefreshTask implements Runnable {
    public final TokenRefresher owner;
    public final String appName;

    public RefreshTask(TokenRefresher owner, String appName) {
        this.owner = owner;
        this.appName = appName;
    }

    @Override
    public void run() {
        TokenRefresher.LOGGER.v("Token refreshing started");
        FirebaseAuth.getInstance(FirebaseApp.getInstance(appName)).getAccessToken(true)
                .addOnFailureListener(new RefreshFailureListener(this, 0));
    }
}
