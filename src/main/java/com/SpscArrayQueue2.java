/*
 * A bounded array queue whose slots are used once. Offer claims the next slot by atomically
 * incrementing a producer counter and stores the value with lazySet. The consumer reads slots in
 * order from its own index and nulls each slot after taking it. Neither index ever decreases, so
 * once the read index reaches the array length, peek and poll return null. The class also exposes
 * its read and write positions and a skip that discards one slot.
 */
package com;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue2 extends AtomicReferenceArray implements CountingQueueApi {
    /**
     * Next slot to read; advanced by poll and skip.
     */
    public int consumerIndex;
    /**
     * Counts every offer attempt, since getAndIncrement runs before the bounds check. With length
     * 2, a third offer gets index 2, returns false, and leaves the counter at 3.
     */
    public final AtomicInteger producerSequence = new AtomicInteger();

    @Override
    public final boolean offer(Object obj) {
        ObjectHelper.requireNonNull(obj, "value is null");
        int andIncrement = this.producerSequence.getAndIncrement();
        if (andIncrement < length()) {
            lazySet(andIncrement, obj);
            return true;
        }
        return false;
    }

    @Override
    public final boolean offer(Object obj, Object obj2) {
        // Offering two values at once is not supported.
        throw new UnsupportedOperationException();
    }

    public SpscArrayQueue2(int i) {
        super(i);
    }

    @Override
    public final void skip() {
        // Discards the slot at the read position without checking whether it holds a value, then
        // advances the read index.
        int iReadIndex = this.consumerIndex;
        lazySet(iReadIndex, null);
        this.consumerIndex = iReadIndex + 1;
    }

    @Override
    public final int readIndex() {
        return this.consumerIndex;
    }

    @Override
    public final void clear() {
        // Keeps polling until a poll returns null or the queue reports empty.
        while (poll() != null && !isEmpty()) {
        }
    }

    @Override
    public final int writeIndex() {
        return this.producerSequence.get();
    }

    @Override
    public final boolean isEmpty() {
        // The queue is empty when the read index equals the producer counter.
        return this.consumerIndex == this.producerSequence.get();
    }

    @Override
    public final Object peek() {
        int iReadIndex = this.consumerIndex;
        if (iReadIndex == length()) {
            return null;
        }
        return get(iReadIndex);
    }

    @Override
    public final Object poll() {
        int iReadIndex = this.consumerIndex;
        if (iReadIndex == length()) {
            return null;
        }
        // A null slot may have been claimed by a producer whose lazySet is not yet visible, so the
        // loop rereads it until a value appears or the producer counter equals the read index.
        do {
            Object obj = get(iReadIndex);
            if (obj != null) {
                this.consumerIndex = iReadIndex + 1;
                lazySet(iReadIndex, null);
                return obj;
            }
        } while (this.producerSequence.get() != iReadIndex);
        return null;
    }
}
