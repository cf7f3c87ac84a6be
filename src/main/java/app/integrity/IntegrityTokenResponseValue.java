/*
 * Value wrapper for a returned token string, equal to any IntegrityTokenResponse that has the same
 * token text.
 */
package app.integrity;

public final class IntegrityTokenResponseValue extends IntegrityTokenResponse {
    public final String token;

    public IntegrityTokenResponseValue(String token) {
        this.token = token;
    }

    @Override
    public final String getToken() {
        return this.token;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof IntegrityTokenResponse)) {
            return false;
        } else {
            IntegrityTokenResponse that = (IntegrityTokenResponse) o;
            // Compares through getToken, so other IntegrityTokenResponse types can be equal. A
            // null token here throws NullPointerException, and so does hashCode.
            return this.token.equals(that.getToken());
        }
    }

    public final int hashCode() {
        return this.token.hashCode() ^ 1000003;
    }

    public final String toString() {
        String tokenText = this.token;
        // The extra 30 characters presize the builder for the fixed prefix and closing brace.
        return (new StringBuilder(tokenText.length() + 30)).append("IntegrityTokenResponse{token=").append(tokenText).append("}").toString();
    }
}
