/*
 * Wraps a timestamp iterator and stops after the first timestamp at or beyond endPositionUs, which
 * is still returned. With an end of 100 and a source of 50, 100, 150, it yields 50 and 100 and
 * then reports no more.
 */
package com;

import androidx.media3.common.util.TimestampIterator;

import com.google.common.base.Preconditions;

public final class TruncatedTimestampIterator implements TimestampIterator {
    public boolean ended;
    public final TimestampIterator source;
    public final long endPositionUs;

    public TruncatedTimestampIterator(TimestampIterator timestampIterator, long endPositionUs) {
        this.source = timestampIterator;
        this.endPositionUs = endPositionUs;
    }

    @Override
    public final TimestampIterator copyOf() {
        TimestampIterator copyOf = this.source.copyOf();
        return new TruncatedTimestampIterator(copyOf, this.endPositionUs);
    }

    @Override
    public final boolean hasNext() {
        return !this.ended && this.source.hasNext();
    }

    @Override
    public final long next() {
        // Throws IllegalStateException once the source is exhausted or the end was reached.
        Preconditions.checkState(hasNext());
        long next = this.source.next();
        if (this.endPositionUs <= next) {
            this.ended = true;
        }
        return next;
    }
}
