/*
 * Static helpers that return a RowSortedTable's row-key set and row map by calling the table's own
 * view methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.collect;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public final class RowSortedTableViews<R, C, V> {
    public static Set rowKeySet(RowSortedTable table) {
        return table.rowKeySet();
    }

    public static Map rowMap(RowSortedTable table) {
        return table.rowMap();
    }
}
