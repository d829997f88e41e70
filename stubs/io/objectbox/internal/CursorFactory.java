// Stand-in for ObjectBox's CursorFactory (io.objectbox:objectbox-java): ObjectBox's native library
// is served for x86_64 only, so the app uses a small in-memory store instead (see BoxStore).
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
