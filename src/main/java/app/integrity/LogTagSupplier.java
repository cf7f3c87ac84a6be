/*
 * Supplies a new LogTag tagged for the integrity service on each get.
 */
package app.integrity;

import playcore.IntegrityServiceSupplier;
import playcore.LogTag;

public final class LogTagSupplier implements IntegrityServiceSupplier {

    public LogTagSupplier(){}

    @Override
    public Object get() {
        return new LogTag("IntegrityService");
    }
}
