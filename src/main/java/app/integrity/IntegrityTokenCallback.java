/*
 * Bridges the integrity service's Bundle reply to a Task: onRequestIntegrityToken reads the result
 * and settles the TaskCompletionSource the caller passed in, while the manager is only stored
 * alongside it.
 */
package app.integrity;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import playcore.IntegrityCallbackStub;
import playcore.LogTag;

public final class IntegrityTokenCallback extends IntegrityCallbackStub {
    public final TaskCompletionSource taskCompletionSource;
    public final IntegrityTokenManager manager;
    public final LogTag tag = new LogTag("OnRequestIntegrityTokenCallback");

    public IntegrityTokenCallback(
            IntegrityTokenManager manager,
            final TaskCompletionSource taskCompletionSource
    ) {
        this.manager = manager;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * A non-zero "error" fails the task with that code; otherwise the "token" completes it.
     */
    @Override
    public void onRequestIntegrityToken(Bundle result) {
        tag.debug("onRequestIntegrityToken");
        // Bundle.getInt returns 0 for a missing key, so a reply without "error" is treated as
        // success.
        int error = result.getInt("error");
        if (error != 0) {
            // trySetException is used rather than setException, so a task that is already settled
            // is left as it is and nothing throws.
            taskCompletionSource.trySetException(new IntegrityTokenError(error, null));
        } else {
            // getString returns null when "token" is absent, so the response can carry a null
            // token.
            taskCompletionSource.trySetResult(new IntegrityTokenResponseValue(result.getString("token")));
        }
    }
}
