// Stand-in for ObjectBox's BoxStoreBuilder (io.objectbox:objectbox-java): ObjectBox's native library
// is served for x86_64 only, so the app uses a small in-memory store instead (see BoxStore).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {

    final List<EntityInfo<?>> entities = new ArrayList<>();

    /** Registers an entity type (the generated MyObjectBox does this). */
    public BoxStoreBuilder entity(EntityInfo<?> info) {
        entities.add(info);
        return this;
    }

    /** The store lives in memory, so the Android context is not needed. */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(entities);
    }
}
