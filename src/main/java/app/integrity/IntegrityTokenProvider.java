package app.integrity;

import com.google.android.gms.tasks.Task;

/**
 * Requests integrity tokens.
 */
public interface IntegrityTokenProvider {

    /**
     * Requests an integrity token to use for a request.
     *
     * @param request included data for which integrity is required
     * @return a task to get notified when the integrity token is created
     */
    Task<IntegrityTokenResponse> requestToken(
            IntegrityTokenRequest request);

}
