/*
 * Reacts to the app moving between foreground and background. Going to background cancels the
 * pending token refresh, while returning to foreground only null-checks the manager and schedules
 * nothing.
 */
package auth.core;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Objects;

public final class BackgroundRefreshListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final BackgroundRefreshManager manager;

    public BackgroundRefreshListener(BackgroundRefreshManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        if (background) {
            Objects.requireNonNull(this.manager);
            TokenRefresher tokenRefresher = this.manager.refresher;
            // removeCallbacks drops every queued post of this task object, including retries
            // posted after a failure.
            tokenRefresher.handler.removeCallbacks(tokenRefresher.refreshTask);
            return;
        }
        Objects.requireNonNull(this.manager);
        Objects.requireNonNull(this.manager);
    }
}
