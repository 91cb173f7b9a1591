/*
 * A scheduled task entry for a test coroutine dispatcher, kept in a thread-safe heap. Entries
 * order by virtual time and then by count, so tasks due at the same time come out in count order.
 * The heap records each entry's heap and slot index through the node accessors so it can find and
 * remove an entry later.
 */
package com;

import kotlinx.coroutines.internal.ThreadSafeHeap;
import kotlinx.coroutines.internal.ThreadSafeHeapNode;
import kotlinx.coroutines.test.TestDispatcher;

public final class TestDispatchEvent implements Comparable, ThreadSafeHeapNode {
    public final TestDispatcher dispatcher;
    /**
     * Tie-breaker for entries that share a time.
     */
    public final long count;
    public final long time;
    public final Runnable block;
    public final boolean isForeground;
    /**
     * Kept up to date by the heap as entries move.
     */
    public int index;
    public ThreadSafeHeap heap;

    public TestDispatchEvent(TestDispatcher testDispatcher, long count, long time, Runnable runnable, boolean isForeground) {
        this.dispatcher = testDispatcher;
        this.count = count;
        this.time = time;
        this.block = runnable;
        this.isForeground = isForeground;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Compares time first and count only on ties, e.g. (time 4, count 9) precedes (time 5,
        // count 1), and (time 5, count 2) precedes (time 5, count 3).
        return ComparisonUtils.compareValuesBy(this, (TestDispatchEvent) obj, TimeProperty.reference, CountPropertyReference.COUNT);
    }

    @Override // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public final ThreadSafeHeap getHeap() {
        return this.heap;
    }

    @Override // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public final int getIndex() {
        return this.index;
    }

    @Override // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public final void setHeap(ThreadSafeHeap threadSafeHeap) {
        this.heap = threadSafeHeap;
    }

    @Override // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public final void setIndex(int i) {
        this.index = i;
    }

    public final String toString() {
        // The background marker is added only for non-foreground events, and count is left out of
        // the text.
        return "TestDispatchEvent(time=" + this.time + ", dispatcher=" + this.dispatcher + (this.isForeground ? "" : ", background") + ')';
    }
}
