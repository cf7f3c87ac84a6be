package factory;

import android.content.Context;

import playcore.IntegrityServiceSupplier;

/**
 * Supplies the context the integrity client was created with.
 */
public final class ContextWrapperFactory implements IntegrityServiceSupplier {
    public final Context context;

    public ContextWrapperFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
