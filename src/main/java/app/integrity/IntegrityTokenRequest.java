package app.integrity;

/**
 * IntegrityTokenRequestValue compares requests by both nonce and project number.
 */
public abstract class IntegrityTokenRequest {

    /**
     * Returns the nonce as a URL-safe Base64 string.
     */
    public abstract String nonce();

    /**
     * Returns the cloud project number, or null if none is set.
     */
    public abstract Long cloudProjectNumber();

}
