/*
 * Final base-exception subclass that forwards its code and message unchanged.
 */
package auth.model;

public final class UserNotFoundException
        extends FirebaseAuthBaseException {

    public UserNotFoundException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
