/*
 * Lazily computes a value from its supplier using double-checked locking, so only one thread calls
 * the supplier even when several threads call get at the same time.
 */
package playcore;

/**
 * Asks its supplier once, on the first get, and returns that value from then on.
 */
public final class ServiceDecorator implements IntegrityServiceSupplier {
    public static final Object UNINITIALIZED = new Object();
    public IntegrityServiceSupplier supplier;
    /**
     * Volatile so that a value set by one thread is seen whole by others on the unlocked read. A
     * null result is cached as well, because only the sentinel triggers a call.
     */
    public volatile Object instance = UNINITIALIZED;

    public ServiceDecorator(IntegrityServiceSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = supplier.get();
                    instance = result;
                    // Dropped once used, because it is never asked again.
                    supplier = null;
                }
            }
        }
        return result;
    }
}
