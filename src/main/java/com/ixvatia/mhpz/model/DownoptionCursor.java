/*
 * Lets ObjectBox create Downoption cursors through the factory held by Downoption_, and it reads
 * ids through that class's getter.
 */
package com.ixvatia.mhpz.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link Downoption} rows; a new option gets its id on put.
 */
public final class DownoptionCursor extends Cursor<Downoption> {

    static final class Factory implements CursorFactory<Downoption> {
        @Override
        public Cursor<Downoption> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new DownoptionCursor(tx, cursorHandle, boxStore);
        }
    }

    public DownoptionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Downoption_.__INSTANCE, boxStore);
    }

    @Override
    protected long getId(Downoption entity) {
        return Downoption_.__ID_GETTER.getId(entity);
    }

    @Override
    public long put(Downoption entity) {
        // id is a plain @Id, so for a new option with id 0 the store assigns one. Writing that id
        // back makes a later put update the same row instead of adding another one.
        entity.id = putEntity(entity, getId(entity));
        return entity.id;
    }
}
