/*
 * Final subclass of FirebaseAuthBaseException that forwards its code and message unchanged.
 */
package auth.model;

public final class InvalidCredentialException
        extends FirebaseAuthBaseException {

    public InvalidCredentialException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
