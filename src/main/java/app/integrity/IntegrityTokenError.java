package app.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A failed integrity token request; the status code is the integrity error code.
 */
public final class IntegrityTokenError extends ApiException {
    public IntegrityTokenError(int errorCode, Throwable cause) {
        super(new Status(errorCode, "Integrity API error (" + errorCode + ")."));
        initCause(cause);
    }
}
