/*
 * Static helpers that return a node's successors and predecessors from a Guava Graph, which
 * rejects a node not in the graph.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.graph;

import com.google.common.graph.Graph;

public final class GraphAdjacency<N> {
    public static Iterable successors(Graph graph, Object node) {
        return graph.successors(node);
    }

    public static Iterable predecessors(Graph graph, Object node) {
        return graph.predecessors(node);
    }
}
