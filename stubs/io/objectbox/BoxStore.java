// Stand-in for ObjectBox's BoxStore (io.objectbox:objectbox-java): ObjectBox's native library is
// served for x86_64 only (the machines may be Arm), so this store keeps the entities put in
// memory, one table per registered entity type, ids counting up from 1.
package io.objectbox;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BoxStore {

    private final Map<Class<?>, EntityInfo<?>> infos = new LinkedHashMap<>();
    private final Map<Class<?>, Table<?>> tables = new LinkedHashMap<>();

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            infos.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a registered entity");
        }
        return new Box<>(this, info);
    }

    @SuppressWarnings("unchecked")
    synchronized <T> Table<T> table(EntityInfo<T> info) {
        return (Table<T>) tables.computeIfAbsent(info.getEntityClass(), c -> new Table<T>());
    }

    static class Table<T> {
        final Map<Long, T> rows = new LinkedHashMap<>();
        private long lastId;

        synchronized long put(T entity, long id) {
            if (id == 0) {
                id = ++lastId;
            } else {
                lastId = Math.max(lastId, id);
            }
            rows.put(id, entity);
            return id;
        }
    }
}
