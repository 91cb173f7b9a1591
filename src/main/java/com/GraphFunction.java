/*
 * Guava Function with three behaviours picked by kind, each built from the stored receiver and
 * argument.
 */
package com;

import com.google.common.base.Function;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.util.ArrayList;
import java.util.Objects;

public final class GraphFunction implements Function {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public GraphFunction(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the input and builds an entry from the stored source context and
                // list.
                SourceContext sourceContext = (SourceContext) this.receiver;
                return new SourceContextEntry(sourceContext, (ArrayList) this.argument);
            case 1:
                Network network = (Network) this.receiver;
                // Kind 1 treats the input as an edge and returns the endpoint opposite the stored
                // node.
                return network.incidentNodes(obj).adjacentNode(this.argument);
            default:
                // Any other kind reads the value of the edge from the stored node to the input
                // node. A missing edge yields the null default, which requireNonNull turns into a
                // NullPointerException.
                Object valueOrDefault = ((ValueGraph) this.receiver).edgeValueOrDefault(this.argument, obj, (Object) null);
                Objects.requireNonNull(valueOrDefault);
                return valueOrDefault;
        }
    }
}
