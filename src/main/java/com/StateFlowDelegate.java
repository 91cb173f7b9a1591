/*
 * Wraps a MutableStateFlow so that it is exposed only through StateFlow. Collection, the current
 * value and the replay cache all come from the wrapped flow, while fusion goes through
 * fuseStateFlow.
 */
package com;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import org.jetbrains.annotations.Nullable;

public final class StateFlowDelegate implements StateFlow, CancellableFlow, FusibleFlow {
    /**
     * Typed as StateFlow, so callers of this wrapper cannot reach the mutable operations of the
     * flow passed in.
     */
    public final StateFlow upstream;

    @Nullable
    private final Job job;

    public StateFlowDelegate(MutableStateFlow mutableStateFlow, Job job) {
        this.upstream = mutableStateFlow;
        this.job = job;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.upstream.collect(flowCollector, continuation);
    }

    @Override // kotlinx.coroutines.flow.internal.FusibleFlow
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Fusion with a new context or buffer is handed to fuseStateFlow, which receives this
        // wrapper rather than the upstream flow.
        return StateFlowKt.fuseStateFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final List getReplayCache() {
        return this.upstream.getReplayCache();
    }

    @Override // kotlinx.coroutines.flow.StateFlow
    public final Object getValue() {
        return this.upstream.getValue();
    }
}
