/*
 * Gives ObjectBox the metadata for Book: its store name, its entity id, its three properties in
 * schema order, and how to read the id and create cursors. Each getter returns a static field that
 * is built once during class initialisation.
 */
package com.ixvatia.mhpz.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the Book entity to ObjectBox (books the user opened), in the form of Downoption_.
 */
public final class Book_ implements EntityInfo<Book> {
    public final static String __DB_NAME = "Book";
    /**
     * Must differ from BookChapter_'s entity id 2 within the model that MyObjectBox builds.
     */
    public final static int __ENTITY_ID = 1;
    public final static CursorFactory<Book> __CURSOR_FACTORY = new BookCursor.Factory();
    static final IdGetter<Book> __ID_GETTER = object -> object.book_id;
    /**
     * Declared before the static block because each Property constructed there needs this instance
     * as its owner.
     */
    public final static Book_ __INSTANCE = new Book_();
    public final static Property<Book> book_id;
    public final static Property<Book> name;
    public final static Property<Book> author;
    public final static Property<Book>[] __ALL_PROPERTIES;

    static {
        // Ordinal 0 and property id 1. The true flag marks book_id as the id property, the same
        // one getIdProperty returns.
        book_id = new Property<>(__INSTANCE, 0, 1, long.class, "book_id", true, "book_id");
        name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
        author = new Property<>(__INSTANCE, 2, 3, String.class, "author");
        // Array order follows the ordinals 0, 1 and 2.
        __ALL_PROPERTIES = new Property[]{book_id, name, author};
    }

    @Override
    public CursorFactory<Book> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Book> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Book> getEntityClass() {
        return Book.class;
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
    public Property<Book>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Book> getIdProperty() {
        return book_id;
    }
}
