/*
 * Concurrent queue that counts calls to offer in an atomic counter and non-null poll results in a
 * plain int, and exposes both counts through CountingQueueApi.
 */
package com;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingQueue extends ConcurrentLinkedQueue implements CountingQueueApi {
    public final AtomicInteger offeredCount = new AtomicInteger();
    public int polledCount;

    @Override
    public final boolean offer(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getOfferedCount() {
        return this.offeredCount.get();
    }

    @Override
    public final boolean offer(Object obj) {
        this.offeredCount.getAndIncrement();
        return super.offer(obj);
    }

    @Override
    public final int getPolledCount() {
        return this.polledCount;
    }

    @Override
    public final Object poll() {
        Object item = super.poll();
        // An empty queue returns null and leaves the polled count unchanged.
        if (item != null) {
            this.polledCount++;
        }
        return item;
    }

    @Override
    public final void dequeue() {
        // Removes and discards the head, and counts it only when one was present.
        poll();
    }
}
