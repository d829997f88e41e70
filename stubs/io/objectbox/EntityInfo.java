// Stand-in for ObjectBox's EntityInfo (io.objectbox:objectbox-java): ObjectBox's native library is
// served for x86_64 only, so the app uses a small in-memory store instead (see BoxStore).
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {

    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
