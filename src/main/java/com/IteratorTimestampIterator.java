/*
 * Adapts a plain Iterator of boxed Long values to media3's TimestampIterator, unboxing each
 * element in next.
 */
package com;

import androidx.media3.common.util.TimestampIterator;

import java.util.Iterator;

public final class IteratorTimestampIterator implements TimestampIterator {
    public final Iterator iterator;

    public IteratorTimestampIterator(Iterator it) {
        this.iterator = it;
    }

    @Override // androidx.media3.common.util.TimestampIterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // androidx.media3.common.util.TimestampIterator
    public final long next() {
        // A null or non-Long element throws here, from either the cast or the unboxing.
        return (Long) this.iterator.next();
    }

    @Override // androidx.media3.common.util.TimestampIterator
    public final TimestampIterator copyOf() {
        // A live Iterator cannot be duplicated, so every call to copyOf throws.
        throw new UnsupportedOperationException();
    }
}
