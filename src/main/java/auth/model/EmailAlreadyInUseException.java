/*
 * InvalidUserException subtype taking an email; only the code and message are passed on.
 */
package auth.model;

public final class EmailAlreadyInUseException
        extends InvalidUserException {

    public EmailAlreadyInUseException(
            String errorCode, String message,
            String email) {
        super(errorCode, message);
    }
}
