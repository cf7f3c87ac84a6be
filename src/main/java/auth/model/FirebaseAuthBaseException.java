package auth.model;

import com.google.android.gms.common.internal.Preconditions;

import q4.FirebaseExceptionBase;

public class FirebaseAuthBaseException extends FirebaseExceptionBase {

    public final String errorCode;

    public FirebaseAuthBaseException(
            String errorCode, String message) {
        super(message);
        this.errorCode = Preconditions.checkNotEmpty(errorCode);
    }
}
