/*
 * Auth exception with a fixed error code and message, so it takes no arguments.
 */
package auth.model;

public class MissingActivityException extends FirebaseAuthBaseException {
    public MissingActivityException() {
        super(
                "ERROR_MISSING_ACTIVITY",
                "App verification failed - a valid Activity is required to complete the Recaptcha flow");
    }
}
