package app.integrity;

/**
 * The answer to an integrity token request.
 */
public abstract class IntegrityTokenResponse {

    /**
     * Returns the token to send to the app's server, which has it decrypted and verified.
     */
    public abstract String getToken();
}
