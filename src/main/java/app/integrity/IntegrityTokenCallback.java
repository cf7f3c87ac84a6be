package app.integrity;

import playcore.IntegrityCallbackStub;
import playcore.LogTag;
import tasks.TaskCompletionSource;

/**
 * Holds the completion source for one token request. Its log output is tagged with the callback's
 * name.
 */
public final class IntegrityTokenCallback extends IntegrityCallbackStub {
    public final TaskCompletionSource taskCompletionSource;
    public final IntegrityTokenManager manager;
    public final LogTag tag = new LogTag("OnRequestIntegrityTokenCallback");

    /**
     * Both arguments are kept as given, for use when the service replies.
     */
    public IntegrityTokenCallback(
            IntegrityTokenManager manager,
            final TaskCompletionSource taskCompletionSource
    ) {
        this.manager = manager;
        this.taskCompletionSource = taskCompletionSource;
    }
}
