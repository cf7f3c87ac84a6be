package auth.core;

/**
 * The parts of a SafetyNet attestation that app verification checks.
 */
public final class AttestationResult {
    public boolean basicIntegrity;
    public String advice;
}
