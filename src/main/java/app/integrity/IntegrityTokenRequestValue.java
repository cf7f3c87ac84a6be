/*
 * Immutable value holding a request's nonce string and optional cloud project number, with
 * equality, hashing and text built from both fields.
 */
package app.integrity;

public final class IntegrityTokenRequestValue extends IntegrityTokenRequest {
    public final String nonce;
    public final Long cloudProjectNumber;

    public IntegrityTokenRequestValue(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    @Override
    public final Long cloudProjectNumber() {
        return this.cloudProjectNumber;
    }

    @Override
    public final String nonce() {
        return this.nonce;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof IntegrityTokenRequest)) {
            return false;
        } else {
            IntegrityTokenRequest that = (IntegrityTokenRequest) o;
            // Accepts any IntegrityTokenRequest and compares through its accessors. Two null
            // project numbers count as equal, and a null nonce here throws NullPointerException.
            return this.nonce.equals(that.nonce()) && (this.cloudProjectNumber == null ? that.cloudProjectNumber() == null : this.cloudProjectNumber.equals(that.cloudProjectNumber()));
        }
    }

    public final int hashCode() {
        // Mixes the fields by XOR with 1000003, multiply, then XOR. A null project number adds 0,
        // giving (nonce.hashCode() ^ 1000003) * 1000003.
        int h = this.nonce.hashCode() ^ 1000003;
        h *= 1000003;
        return (h ^ (this.cloudProjectNumber == null ? 0 : this.cloudProjectNumber.hashCode()));
    }

    public final String toString() {
        String nonceText = this.nonce;
        // String.valueOf turns a null project number into the text "null".
        String projectText = String.valueOf(this.cloudProjectNumber);
        // The capacity is only a presize: both lengths plus 50 for the fixed text. The builder
        // grows if more is needed.
        return (new StringBuilder(nonceText.length() + 50 + projectText.length())).append("IntegrityTokenRequest{nonce=").append(nonceText).append(", cloudProjectNumber=").append(projectText).append("}").toString();
    }
}
