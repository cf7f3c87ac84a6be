/*
 * Final base-exception subclass that forwards its code and message unchanged.
 */
package auth.model;

public final class InvalidEmailException
        extends FirebaseAuthBaseException {

    public InvalidEmailException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
