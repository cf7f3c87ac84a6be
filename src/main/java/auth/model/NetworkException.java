/*
 * Final base-exception subclass that passes its code and message through unchanged.
 */
package auth.model;

public final class NetworkException
        extends FirebaseAuthBaseException {

    public NetworkException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
