// Stand-in for ObjectBox's Cursor (io.objectbox:objectbox-java): ObjectBox's native library is
// served for x86_64 only, so the app uses a small in-memory store instead (see BoxStore). A cursor
// writes one entity type into its store's table.
package io.objectbox;

public abstract class Cursor<T> {

    protected final Transaction tx;
    protected final EntityInfo<T> entityInfo;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.entityInfo = entityInfo;
    }

    protected abstract long getId(T entity);

    /** Stores the entity and returns its id (a new one when it had 0). */
    public abstract long put(T entity);

    /** Keeps entity under id, or under the next free id when id is 0; returns the id used. */
    protected long putEntity(T entity, long id) {
        return tx.store.table(entityInfo).put(entity, id);
    }
}
