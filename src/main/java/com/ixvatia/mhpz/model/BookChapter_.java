/*
 * Gives ObjectBox the metadata for BookChapter: its store name, its entity id, its properties in
 * schema order, and how to read the id and create cursors. Each getter returns a static field that
 * is built once during class initialisation.
 */
package com.ixvatia.mhpz.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the BookChapter entity to ObjectBox (chapters of those books), in the form of Downoption_.
 */
public final class BookChapter_ implements EntityInfo<BookChapter> {
    public final static String __DB_NAME = "BookChapter";
    /**
     * Must differ from Book_'s entity id 1 within the model that MyObjectBox builds.
     */
    public final static int __ENTITY_ID = 2;
    public final static CursorFactory<BookChapter> __CURSOR_FACTORY = new BookChapterCursor.Factory();
    /**
     * Reads chapter_id directly; BookChapterCursor uses this in getId and put.
     */
    static final IdGetter<BookChapter> __ID_GETTER = object -> object.chapter_id;
    /**
     * Declared before the static block because each Property constructed there needs this instance
     * as its owner.
     */
    public final static BookChapter_ __INSTANCE = new BookChapter_();
    public final static Property<BookChapter> chapter_id;
    public final static Property<BookChapter> chapter_title;
    public final static Property<BookChapter>[] __ALL_PROPERTIES;

    static {
        // Ordinal 0 and property id 1. The true flag marks it as the id property, the same one
        // getIdProperty returns.
        chapter_id = new Property<>(__INSTANCE, 0, 1, long.class, "chapter_id", true, "chapter_id");
        chapter_title = new Property<>(__INSTANCE, 1, 2, String.class, "chapter_title");
        // Array order follows the ordinals, 0 then 1.
        __ALL_PROPERTIES = new Property[]{chapter_id, chapter_title};
    }

    @Override
    public CursorFactory<BookChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BookChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BookChapter> getEntityClass() {
        return BookChapter.class;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public Property<BookChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BookChapter> getIdProperty() {
        return chapter_id;
    }
}
