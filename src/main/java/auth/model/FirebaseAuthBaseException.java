/*
 * Base for these auth exceptions, adding a required error code to the message.
 */
package auth.model;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.FirebaseException;

public class FirebaseAuthBaseException extends FirebaseException {

    public final String errorCode;

    public FirebaseAuthBaseException(
            String errorCode, String message) {
        super(message);
        // Null or empty codes are rejected by checkNotEmpty.
        this.errorCode = Preconditions.checkNotEmpty(errorCode);
    }
}
