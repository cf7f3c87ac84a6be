/*
 * Final base-exception subclass that forwards its code and message without change.
 */
package auth.model;

public final class OperationNotAllowedException
        extends FirebaseAuthBaseException {

    public OperationNotAllowedException(
            String errorCode, String message) {
        super(errorCode, message);
    }
}
