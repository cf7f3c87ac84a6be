package auth.core;

/**
 * The Play Integrity producer project of the app, as a decimal number.
 */
public final class ProducerResponse {
    public final String projectNumber;

    public ProducerResponse(String projectNumber) {
        this.projectNumber = projectNumber;
    }
}
