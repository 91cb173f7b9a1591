/*
 * Immutable wrapper for one microsecond timestamp, fixed at construction.
 */
package com;

public final class TimestampHolder {
    public final long timestampUs;

    public TimestampHolder(long timestampUs) {
        this.timestampUs = timestampUs;
    }
}
