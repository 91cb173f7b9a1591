/*
 * Carries the locals of a suspended toCollection run over a receive channel, such as the
 * destination, the channel iterator, counters and the resumed result, in public fields so the run
 * can continue after it suspends.
 */
package com;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

// Suspended state of collecting a channel into a collection.
public final class CollectContinuation2 extends ContinuationImpl {

    public Object destination;

    public Collection collection;

    public Object element;

    public ReceiveChannel channel;

    public Object channelOwner;

    public ChannelIterator channelIterator;

    public int outerIndex;

    public int innerIndex;

    public int count;

    public Object result;

    public int label;

    public CollectContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set while its lower bits are kept, and then toCollection is
        // entered again with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return ChannelsKt.toCollection(null, null, this);
    }
}
