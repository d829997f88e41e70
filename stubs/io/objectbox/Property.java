// Stand-in for ObjectBox's Property (io.objectbox:objectbox-java): ObjectBox's native library is
// served for x86_64 only, so the app uses a small in-memory store instead (see BoxStore). The model
// classes name their fields with it; nothing reads them, so it keeps nothing.
package io.objectbox;

public class Property<ENTITY> {

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
    }
}
