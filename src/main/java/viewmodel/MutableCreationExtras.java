/*
 * A CreationExtras whose entries can be added after construction, starting either empty or with
 * the entries of another extras.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        CreationExtras.Empty empty = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(empty, "initialExtras");
        // Copying from Empty leaves the map empty, and because entries are copied, later puts
        // never change the source extras.
        getMap$lifecycle_viewmodel_release().putAll(empty.getMap$lifecycle_viewmodel_release());
    }

    public MutableCreationExtras(CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        getMap$lifecycle_viewmodel_release().putAll(creationExtras.getMap$lifecycle_viewmodel_release());
    }

    @Override
    public <T> T get(Key<T> key) {
        // Returns null when the key is absent; the cast is unchecked and relies on put having
        // stored a value of the key's type.
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }

    public final <T> void put(Key<T> key, T t) {
        getMap$lifecycle_viewmodel_release().put(key, t);
    }
}
