package viewmodel;

import checks.ArgChecks;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        CreationExtras.Empty empty = CreationExtras.Empty.INSTANCE;
        ArgChecks.checkNotNullParameter(empty, "initialExtras");
        map.putAll(empty.map);
    }

    public MutableCreationExtras(CreationExtras creationExtras) {
        ArgChecks.checkNotNullParameter(creationExtras, "initialExtras");
        map.putAll(creationExtras.map);
    }

    /**
     * Returns null for an absent key. The cast is unchecked, so the type relies on put's Key<T>
     * pairing.
     */
    @Override
    public <T> T get(Key<T> key) {
        return (T) map.get(key);
    }

    public final <T> void put(Key<T> key, T t) {
        map.put(key, t);
    }
}
