package com.ixvatia.mhpz.model;

import io.objectbox.BoxStoreBuilder;

/**
 * The app's ObjectBox model: its entity types.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        return new BoxStoreBuilder().entity(Book_.__INSTANCE).entity(BookChapter_.__INSTANCE)
                .entity(Downoption_.__INSTANCE);
    }
}
