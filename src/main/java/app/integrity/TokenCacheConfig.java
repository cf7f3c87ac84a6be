package app.integrity;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

/**
 * cache stays null unless a constructor builds it.
 */
public final class TokenCacheConfig {
    public Object cache;

    public TokenCacheConfig(int variant) {
        // only variant 1 sets up the default cache; any other leaves it unset
        if (variant == 1) {
            cache = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
        }
    }

    /**
     * Builds a cache with caller-chosen limits. Variant 1 uses 5 entries and 5 minutes instead.
     */
    public TokenCacheConfig(int maxEntryCount, long timeToLive, TimeUnit timeUnit) {
        cache = new RealConnectionPool(TaskRunner.INSTANCE, maxEntryCount, timeToLive, timeUnit);
    }
}
