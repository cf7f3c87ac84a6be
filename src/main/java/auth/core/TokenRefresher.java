/*
 * Holds the state for scheduling token refreshes: a handler on its own background HandlerThread
 * and the refresh task posted to it. It also holds the expiration time and backoff, which failure
 * listeners update; both are volatile so writes are visible across threads.
 */
package auth.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.FirebaseApp;

import app.handler.MainLooperHandler;

public final class TokenRefresher {
    public static final Logger LOGGER = new Logger("TokenRefresher", "FirebaseAuth:");
    @VisibleForTesting
    public volatile long expirationTimeMillis;
    @VisibleForTesting
    public volatile long backoffSeconds;
    @VisibleForTesting
    public final Handler handler;
    @VisibleForTesting
    public final Runnable refreshTask;
    @VisibleForTesting
    public final long refreshIntervalMillis = 5 * 60000;

    public TokenRefresher(FirebaseApp firebaseApp) {
        LOGGER.v("Initializing TokenRefresher");
        FirebaseApp app = Preconditions.checkNotNull(firebaseApp);
        // Posted refreshes run on this thread at background priority, off the main thread.
        HandlerThread thread = new HandlerThread("TokenRefresher", Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started first, because getLooper returns null for a thread that is
        // not alive.
        thread.start();
        Looper looper = thread.getLooper();
        this.handler = new MainLooperHandler(looper);
        String name = app.getName();
        this.refreshTask = new RefreshTask(this, name);
    }
}
