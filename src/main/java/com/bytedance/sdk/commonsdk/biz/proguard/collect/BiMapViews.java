/*
 * Returns a Guava BiMap's values view through a static method taking raw types.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.collect;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapViews<K, V> {
    public static Collection values(BiMap map) {
        return map.values();
    }
}
