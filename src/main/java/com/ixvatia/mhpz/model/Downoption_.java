/*
 * Describes the Downoption entity to ObjectBox: its database name, numeric entity id, Java class,
 * cursor factory and one Property per persisted field. The static block builds all seventeen
 * Property objects, gathers them into __ALL_PROPERTIES and marks id as the identifier. Each
 * EntityInfo method then returns one of these static values. Query code can use the Property
 * fields, such as Downoption_.book_id, instead of spelling field names as strings.
 */
package com.ixvatia.mhpz.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Downoption_ implements EntityInfo<Downoption> {
    public final static String __DB_NAME = "Downoption";
    /**
     * Numeric entity id returned by getEntityId; it has to agree with the id the store's model
     * gives this entity.
     */
    public final static int __ENTITY_ID = 10;
    public final static String __ENTITY_NAME = "Downoption";
    public final static Class<Downoption> __ENTITY_CLASS = Downoption.class;
    public final static CursorFactory<Downoption> __CURSOR_FACTORY = new DownoptionCursor.Factory();
    @Internal
    static final DownoptionIdGetter __ID_GETTER = new DownoptionIdGetter();
    /**
     * __INSTANCE is declared above the static block, so Java's textual initialization order sets
     * it before each Property below receives it as its owner.
     */
    public final static Downoption_ __INSTANCE = new Downoption_();
    public final static Property<Downoption> id;
    public final static Property<Downoption> label;
    public final static Property<Downoption> s_chapter;
    public final static Property<Downoption> down_num;
    public final static Property<Downoption> down_cunrrent_num;
    public final static Property<Downoption> file_name;
    public final static Property<Downoption> isdown;
    public final static Property<Downoption> book_id;
    public final static Property<Downoption> cover;
    public final static Property<Downoption> bookname;
    public final static Property<Downoption> description;
    public final static Property<Downoption> downoption_size;
    public final static Property<Downoption> downoption_date;
    public final static Property<Downoption> start_order;
    public final static Property<Downoption> end_order;
    public final static Property<Downoption> showHead;
    public final static Property<Downoption> downTime;
    public final static Property<Downoption>[] __ALL_PROPERTIES;
    public final static Property<Downoption> __ID_PROPERTY;

    static {
        // The arguments are the owner, the ordinal (its position in __ALL_PROPERTIES), the
        // property id, the Java type and the name. The extra true marks this as the id property,
        // and the last argument gives its database name.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        label = new Property<>(__INSTANCE, 1, 2, String.class, "label");
        s_chapter = new Property<>(__INSTANCE, 2, 3, long.class, "s_chapter");
        down_num = new Property<>(__INSTANCE, 3, 4, int.class, "down_num");
        down_cunrrent_num = new Property<>(__INSTANCE, 4, 5, int.class, "down_cunrrent_num");
        file_name = new Property<>(__INSTANCE, 5, 6, String.class, "file_name");
        isdown = new Property<>(__INSTANCE, 6, 7, boolean.class, "isdown");
        book_id = new Property<>(__INSTANCE, 7, 8, long.class, "book_id");
        cover = new Property<>(__INSTANCE, 8, 9, String.class, "cover");
        bookname = new Property<>(__INSTANCE, 9, 10, String.class, "bookname");
        description = new Property<>(__INSTANCE, 10, 11, String.class, "description");
        downoption_size = new Property<>(__INSTANCE, 11, 12, String.class, "downoption_size");
        downoption_date = new Property<>(__INSTANCE, 12, 13, long.class, "downoption_date");
        start_order = new Property<>(__INSTANCE, 13, 14, int.class, "start_order");
        end_order = new Property<>(__INSTANCE, 14, 15, int.class, "end_order");
        showHead = new Property<>(__INSTANCE, 15, 16, boolean.class, "showHead");
        downTime = new Property<>(__INSTANCE, 16, 17, long.class, "downTime");
        // Ordinals 0 to 16 above match the positions in this array. A new field needs a Property
        // with the next ordinal, placed at that index here.
        __ALL_PROPERTIES = new Property[]{
                id,
                label,
                s_chapter,
                down_num,
                down_cunrrent_num,
                file_name,
                isdown,
                book_id,
                cover,
                bookname,
                description,
                downoption_size,
                downoption_date,
                start_order,
                end_order,
                showHead,
                downTime
        };
        // getIdProperty returns this, so id is the property ObjectBox treats as the key.
        __ID_PROPERTY = id;
    }

    /**
     * Each override returns a static value set once at class load, so every call hands back the
     * same object.
     */
    @Override
    public Property<Downoption>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Downoption> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Downoption> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Downoption> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Downoption> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Gives ObjectBox a way to read an entity's id; one shared instance is kept in __ID_GETTER.
     */
    @Internal
    static final class DownoptionIdGetter implements IdGetter<Downoption> {
        @Override
        public long getId(Downoption object) {
            // Reads the public field directly, so a null object throws NullPointerException.
            return object.id;
        }
    }
}
