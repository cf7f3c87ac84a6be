/*
 * Non-final base-exception subclass forwarding code and message; EmailAlreadyInUseException
 * extends it.
 */
package auth.model;

public class InvalidUserException extends FirebaseAuthBaseException {
    public InvalidUserException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
