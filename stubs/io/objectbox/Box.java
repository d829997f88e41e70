// Stand-in for ObjectBox's Box (io.objectbox:objectbox-java): ObjectBox's native library is served
// for x86_64 only, so the app uses a small in-memory store instead (see BoxStore).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class Box<T> {

    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        return info.getCursorFactory().createCursor(new Transaction(store), 0, store).put(entity);
    }

    public T get(long id) {
        return store.table(info).rows.get(id);
    }

    public List<T> getAll() {
        return new ArrayList<>(store.table(info).rows.values());
    }
}
