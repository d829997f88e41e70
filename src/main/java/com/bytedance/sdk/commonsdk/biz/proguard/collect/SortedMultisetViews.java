/*
 * Returns a sorted multiset's distinct elements; both methods call elementSet, one typed as
 * SortedSet, one as Set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.collect;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public final class SortedMultisetViews<E> {
    public static SortedSet elementSortedSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }

    public static Set elementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }
}
