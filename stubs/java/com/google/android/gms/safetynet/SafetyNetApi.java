// Stand-in for com.google.android.gms:play-services-safetynet (not served): the attestation response.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    /** A SafetyNet attestation, as the signed JWS the service returned. */
    class AttestationResponse {
        public final String jwsResult;

        public AttestationResponse(String jwsResult) {
            this.jwsResult = jwsResult;
        }

        public String getJwsResult() {
            return jwsResult;
        }
    }
}
