/*
 * Auth exception built with a credential argument; only the code and message reach the base class.
 */
package auth.model;

public class CredentialAlreadyInUseException
        extends FirebaseAuthBaseException {

    public CredentialAlreadyInUseException(
            String errorCode, String message,
            AuthCredential credential) {
        super(errorCode, message);
    }
}
