/*
 * Lets ObjectBox create Book cursors through the factory held by Book_. It reads ids through that
 * class's getter and writes the id returned by each put back into book_id.
 */
package com.ixvatia.mhpz.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link Book} rows under the server's book_id.
 */
public final class BookCursor extends Cursor<Book> {

    static final class Factory implements CursorFactory<Book> {
        @Override
        public Cursor<Book> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new BookCursor(tx, cursorHandle, boxStore);
        }
    }

    public BookCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Book_.__INSTANCE, boxStore);
    }

    @Override
    protected long getId(Book entity) {
        return Book_.__ID_GETTER.getId(entity);
    }

    @Override
    public long put(Book entity) {
        // Storing the returned id back keeps book_id equal to the key the row was written under.
        entity.book_id = putEntity(entity, getId(entity));
        return entity.book_id;
    }
}
