/*
 * General auth exception that passes its code and message unchanged to the base class.
 */
package auth.model;

public class AuthFailureException extends FirebaseAuthBaseException {
    public AuthFailureException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
