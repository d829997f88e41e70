// Stand-in for ObjectBox's IdGetter (io.objectbox:objectbox-java): ObjectBox's native library is
// served for x86_64 only, so the app uses a small in-memory store instead (see BoxStore).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
