/*
 * Supplies a fresh IntegrityTokenManager on each get, built from the values of two other
 * suppliers.
 */
package app.integrity;

import android.content.Context;

import playcore.IntegrityServiceSupplier;
import playcore.LogTag;

/**
 * Builds the IntegrityTokenManager from the supplied context and log tag.
 */
public final class IntegrityTokenManagerSupplier implements IntegrityServiceSupplier {
    public final IntegrityServiceSupplier context;
    public final IntegrityServiceSupplier logTag;

    public IntegrityTokenManagerSupplier(IntegrityServiceSupplier context, IntegrityServiceSupplier logTag) {
        this.context = context;
        this.logTag = logTag;
    }

    @Override
    public Object get() {
        // Each call builds a new manager. The supplied values must be a Context and a LogTag, or
        // the casts throw ClassCastException.
        return new IntegrityTokenManager((Context) context.get(), (LogTag) logTag.get());
    }
}
