/*
 * Static helpers that return the four maps of a Guava SortedMapDifference: entries present in both
 * maps with equal values, entries only on the left, entries only on the right, and keys whose
 * values differ.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.collect;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

public final class SortedMapDifferenceViews<K, V> {
    public static Map entriesInCommon(SortedMapDifference difference) {
        return difference.entriesInCommon();
    }

    public static Map entriesOnlyOnLeft(SortedMapDifference difference) {
        return difference.entriesOnlyOnLeft();
    }

    public static Map entriesOnlyOnRight(SortedMapDifference difference) {
        return difference.entriesOnlyOnRight();
    }

    public static Map entriesDiffering(SortedMapDifference difference) {
        return difference.entriesDiffering();
    }
}
