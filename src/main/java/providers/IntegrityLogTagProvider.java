package providers;

import app.integrity.LogTagSupplier;
import playcore.IntegrityServiceSupplier;

/**
 * The first part of the integrity client: the supplier of its "IntegrityService" log tag.
 */
public final class IntegrityLogTagProvider {
    public static IntegrityServiceSupplier supplier = new LogTagSupplier();
}
