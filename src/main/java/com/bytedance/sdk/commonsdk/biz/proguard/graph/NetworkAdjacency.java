/*
 * Static helpers that return a node's successors and predecessors from a Guava Network, which
 * rejects a node not in the network.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.graph;

import com.google.common.graph.Network;

public final class NetworkAdjacency<N, E> {
    public static Iterable successors(Network network, Object node) {
        return network.successors(node);
    }

    public static Iterable predecessors(Network network, Object node) {
        return network.predecessors(node);
    }
}
