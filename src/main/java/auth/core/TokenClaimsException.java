package auth.core;

/**
 * Thrown when a token's claims cannot be read.
 */
public final class TokenClaimsException extends Exception {
    public TokenClaimsException(String message, Throwable cause) {
        super(message, cause);
    }
}
