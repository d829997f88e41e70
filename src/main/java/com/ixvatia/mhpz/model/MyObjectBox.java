package com.ixvatia.mhpz.model;

import io.objectbox.BoxStoreBuilder;

/**
 * The app's ObjectBox model: its entity types.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        return new BoxStoreBuilder().entity(Downoption_.__INSTANCE);
    }
}
