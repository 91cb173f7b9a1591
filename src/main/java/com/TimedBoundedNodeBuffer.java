/*
 * Replay buffer that stamps each value with the scheduler's current time and trims the linked
 * nodes by count and age. wrap and unwrap convert between raw values and Timed entries. The trim
 * methods move the head forward past dropped nodes and lower the inherited size. findLastFresh
 * returns the node after which a late subscriber's replay begins.
 */
package com;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

public final class TimedBoundedNodeBuffer extends ReplayNodeBuffer {

    public final Scheduler scheduler;
    public final long maxAge;
    public final int maxSize;
    public final TimeUnit unit;


    public TimedBoundedNodeBuffer(int maxSize, long maxAge, TimeUnit unit, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.maxSize = maxSize;
        this.maxAge = maxAge;
        this.unit = unit;
    }

    @Override
    public final Object wrap(Object value) {
        return new Timed<>(value, this.scheduler.now(this.unit), this.unit);
    }

    @Override
    public final Object unwrap(Object o) {
        return ((Timed) o).value();
    }

    @Override
    public final void trimToSizeAndAge() {

        // Example: with now 100 and maxAge 30, the limit is 70, so a node stamped 70 counts as
        // stale and one stamped 71 is kept.
        long limit = this.scheduler.now(this.unit) - this.maxAge;
        ReplayNode head = (ReplayNode) this.get();
        ReplayNode next = (ReplayNode) head.get();

        int counter = 0;

        ReplayNode prevHead;
        for (prevHead = head; next != null; next = (ReplayNode) next.get()) {
            int vs = this.size;
            // While the size exceeds maxSize, nodes are dropped whatever their age; after that,
            // only nodes at or before limit are dropped, and the first fresh node ends the walk.
            // The check vs > 1 keeps at least one node.
            if (vs > this.maxSize && vs > 1) {
                ++counter;
                --this.size;
                prevHead = next;
            } else {
                Timed<?> v = (Timed) next.value;

                if (v.time() > limit) {
                    break;
                }

                ++counter;
                --this.size;
                prevHead = next;
            }
        }

        // The last dropped node becomes the new head and acts as the sentinel before the first
        // kept value; when nothing is dropped, the head stays unchanged.
        if (counter != 0) {
            this.set(prevHead);
        }

    }

    @Override
    public final void trimToAge() {
        long limit = scheduler.now(this.unit) - this.maxAge;
        ReplayNode head = (ReplayNode) this.get();
        ReplayNode next = (ReplayNode) head.get();
        int counter = 0;

        ReplayNode prevHead;
        // Unlike trimToSizeAndAge, this ignores maxSize and stops at size 1, so the newest value
        // stays even when stale.
        for (prevHead = head; next != null && this.size > 1; next = (ReplayNode) next.get()) {
            Timed<?> v = (Timed<?>) next.value;
            if (v.time() <= limit) {
                ++counter;
                --this.size;
                prevHead = next;
            } else {
                break;
            }
        }

        if (counter != 0) {
            this.set(prevHead);
        }
    }

    @Override
    public final ReplayNode findLastFresh() {
        long limit = this.scheduler.now(this.unit) - this.maxAge;
        ReplayNode prevHead = (ReplayNode) this.get();
        ReplayNode next = (ReplayNode) prevHead.get();

        ReplayNode result = prevHead;
        while (true) {
            if (next != null) {
                Timed<?> v = (Timed<?>) next.value;
                // A terminal notification stops the walk, so a stale completion or error is still
                // replayed.
                if (NotificationLite.isComplete(v.value()) || NotificationLite.isError(v.value())) {
                    break;
                }

                if (v.time() > limit) {
                    break;
                }

                prevHead = next;
                next = (ReplayNode) next.get();
                result = prevHead;
                continue;
            }

            // Reached when the list runs out because every value is stale. The last node is
            // returned, so nothing old is replayed.
            result = prevHead;
            break;
        }

        return result;
    }


}
