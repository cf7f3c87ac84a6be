/*
 * Serves two roles chosen by how it is built. As a token refresh failure listener, a network error
 * grows the refresher's backoff and posts the refresh task again after that delay. With kind 1,
 * toString wraps the string value in angle brackets.
 */
package auth.core;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;

public final class RefreshFailureListener implements OnFailureListener {
    public final int kind;
    public final Object value;

    public RefreshFailureListener(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Every other exception type is ignored, so no retry is scheduled for it.
        if (exc instanceof FirebaseNetworkException) {
            Logger logger = TokenRefresher.LOGGER;
            logger.v("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher tokenRefresher = ((RefreshTask) this.value).owner;
            int backoff = (int) tokenRefresher.backoffSeconds;
            long next;
            // Doubles the backoff up to 960 seconds; any other value restarts at 30
            if (backoff != 30 && backoff != 60 && backoff != 120 && backoff != 240 && backoff != 480) {
                // For example, 480 goes to 960 in the else branch, 960 stays 960, and 0 or 45
                // reset to 30.
                next = backoff != 960 ? 30L : 960L;
            } else {
                long current = tokenRefresher.backoffSeconds;
                next = current + current;
            }
            tokenRefresher.backoffSeconds = next;
            long currentTimeMillis = DefaultClock.getInstance().currentTimeMillis();
            // Stores the absolute retry time; a 60-second backoff at time T gives T plus 60000 ms.
            tokenRefresher.expirationTimeMillis = tokenRefresher.backoffSeconds * 1000L + currentTimeMillis;
            logger.v("Scheduling refresh for " + tokenRefresher.expirationTimeMillis);
            // The delay uses the same backoff value, so the posted time matches
            // expirationTimeMillis.
            tokenRefresher.handler.postDelayed(tokenRefresher.refreshTask, tokenRefresher.backoffSeconds * 1000L);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "<" + ((String) this.value) + ">";
            default:
                return super.toString();
        }
    }
}
