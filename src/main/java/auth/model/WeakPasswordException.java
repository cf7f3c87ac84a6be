/*
 * Final base-exception subclass that passes its code and message through unchanged.
 */
package auth.model;

public final class WeakPasswordException
        extends FirebaseAuthBaseException {

    public WeakPasswordException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
