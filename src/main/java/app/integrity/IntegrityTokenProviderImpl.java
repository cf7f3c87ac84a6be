/*
 * Turns a token request into a Task. It checks the manager's service connection and decodes the
 * nonce, and either failure returns an already-failed task. Otherwise it builds an
 * IntegrityTokenRequestTask and registers the completion source as pending on the connection. It
 * then posts an IntegrityRequestRunnable to the connection's handler and returns the source's
 * task, which settles later through that shared completion source.
 */
package app.integrity;

import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.model.IntegrityErrorCode;

import playcore.IntegrityRequestRunnable;
import playcore.IntegrityServiceConnection;
import playcore.LogTag;
import playcore.PendingTaskListener;

/**
 * Requests integrity tokens through the integrity service connection.
 */
public final class IntegrityTokenProviderImpl implements IntegrityTokenProvider {

    /**
     * Supplies the service connection and logger. The connection is read on every call, so the
     * null check applies to each request separately.
     */
    public final IntegrityTokenManager manager;

    public IntegrityTokenProviderImpl(final IntegrityTokenManager manager) {
        this.manager = manager;
    }

    @Override
    public Task<IntegrityTokenResponse> requestToken(IntegrityTokenRequest request) {
        final IntegrityServiceConnection serviceConnection = manager.serviceConnection;
        // Without a service connection the task fails at once with PLAY_STORE_NOT_FOUND, and nothing
        // is queued or posted.
        if (serviceConnection == null) {
            return Tasks.forException(new IntegrityTokenError(IntegrityErrorCode.PLAY_STORE_NOT_FOUND, null));
        }
        final byte[] nonce;
        try {
            // request must be an IntegrityTokenRequestValue or the cast throws. Decoding is
            // URL-safe without line wrapping, matching nonce(). A bad nonce fails with
            // NONCE_IS_NOT_BASE64.
            nonce = Base64.decode(((IntegrityTokenRequestValue) request).nonce, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (IllegalArgumentException ex) {
            // The nonce is malformed.
            return Tasks.forException(
                    new IntegrityTokenError(IntegrityErrorCode.NONCE_IS_NOT_BASE64, ex));
        }
        // May be null. It is passed to the request task unchanged.
        final Long cloudProjectNumber = ((IntegrityTokenRequestValue) request).cloudProjectNumber;

        manager.logger.debug("requestIntegrityToken(%s)", request);
        TaskCompletionSource<IntegrityTokenResponse> completionSource =
                new TaskCompletionSource<>();
        IntegrityTokenRequestTask task =
                new IntegrityTokenRequestTask(
                        manager,
                        completionSource,
                        nonce,
                        cloudProjectNumber,
                        completionSource,
                        request);
        // Under the connection's lock, the source joins pendingTasks and gets a
        // PendingTaskListener tied to this connection and source. Both are in place before any
        // work is posted.
        synchronized (serviceConnection.lock) {
            serviceConnection.pendingTasks.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new PendingTaskListener(serviceConnection, completionSource));
        }
        synchronized (serviceConnection.lock) {
            // getAndIncrement returns the previous count and always increments. The first request
            // sees 0 and logs nothing, leaving 1. The next sees 1 and logs that a connection
            // already exists.
            if (serviceConnection.bindCount.getAndIncrement() > 0) {
                LogTag logger = serviceConnection.logger;
                Object[] args = new Object[0];
                // The message is written only when the "PlayCore" tag is loggable at DEBUG.
                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                    Log.d("PlayCore", LogTag.format(logger.tag, "Already connected to the service.", args));
                }
            }
        }
        IntegrityRequestRunnable runnable = new IntegrityRequestRunnable(serviceConnection, completionSource, task);
        // The request runs on the handler's thread, so this method returns the task before the
        // service is contacted.
        serviceConnection.getHandler().post(runnable);
        return completionSource.getTask();
    }
}
