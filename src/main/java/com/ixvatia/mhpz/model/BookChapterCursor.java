/*
 * Lets ObjectBox create BookChapter cursors through the factory held by BookChapter_. It reads ids
 * through that class's getter and writes the id returned by each put back into chapter_id.
 */
package com.ixvatia.mhpz.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link BookChapter} rows under the server's chapter_id.
 */
public final class BookChapterCursor extends Cursor<BookChapter> {

    static final class Factory implements CursorFactory<BookChapter> {
        @Override
        public Cursor<BookChapter> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new BookChapterCursor(tx, cursorHandle, boxStore);
        }
    }

    public BookChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BookChapter_.__INSTANCE, boxStore);
    }

    @Override
    protected long getId(BookChapter entity) {
        return BookChapter_.__ID_GETTER.getId(entity);
    }

    @Override
    public long put(BookChapter entity) {
        // Storing the returned id back keeps the object's chapter_id equal to the key it was
        // written under.
        entity.chapter_id = putEntity(entity, getId(entity));
        return entity.chapter_id;
    }
}
