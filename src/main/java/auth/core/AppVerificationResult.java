package auth.core;

/**
 * The result of app verification: the token of the check that passed, the others null.
 */
public final class AppVerificationResult {
    public final String attestationToken;
    public final String recaptchaToken;
    public final String integrityToken;

    public AppVerificationResult(String attestationToken, String recaptchaToken, String integrityToken) {
        this.attestationToken = attestationToken;
        this.recaptchaToken = recaptchaToken;
        this.integrityToken = integrityToken;
    }
}
