package playcore;

/**
 * Supplies one part of the integrity client; the parts are chained in IntegrityClientFactory.
 */
public interface IntegrityServiceSupplier {
    Object get();
}
