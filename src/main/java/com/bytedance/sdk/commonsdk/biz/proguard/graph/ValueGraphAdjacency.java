/*
 * Static helpers that return a node's successors and predecessors from a Guava ValueGraph, which
 * rejects a node not in the graph.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.graph;

import com.google.common.graph.ValueGraph;

public final class ValueGraphAdjacency<N, V> {
    public static Iterable successors(ValueGraph graph, Object node) {
        return graph.successors(node);
    }

    public static Iterable predecessors(ValueGraph graph, Object node) {
        return graph.predecessors(node);
    }
}
