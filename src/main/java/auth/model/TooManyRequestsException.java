/*
 * Base-exception subclass that forwards its code and message unchanged.
 */
package auth.model;

public class TooManyRequestsException extends FirebaseAuthBaseException {
    public TooManyRequestsException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
