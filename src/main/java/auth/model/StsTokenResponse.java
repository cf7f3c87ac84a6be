package auth.model;

/**
 * The secure token service's answer for a user: its ID token.
 */
public final class StsTokenResponse {
    public final String accessToken;

    public StsTokenResponse(String accessToken) {
        this.accessToken = accessToken;
    }
}
