package app.integrity;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

/**
 * delegate stays null unless a constructor builds it.
 */
public final class ConnectionPool {
    public Object delegate;

    public ConnectionPool(int variant) {
        // only variant 1 sets up the default pool; any other leaves it unset
        if (variant == 1) {
            delegate = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
        }
    }

    /**
     * Builds a pool with caller-chosen limits. Variant 1 keeps 5 idle connections for 5 minutes
     * instead.
     */
    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        delegate = new RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit);
    }
}
