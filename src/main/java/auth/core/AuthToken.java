package auth.core;

/**
 * The token holder AuthUser.getAuthToken returns. The app reads nothing from it.
 */
public final class AuthToken {
}
