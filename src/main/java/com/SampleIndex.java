/*
 * Bundles an int size with arrays of sample sizes and microsecond timestamps, keeping the array
 * references as given.
 */
package com;

public final class SampleIndex {
    public final int size;
    public final long[] sizes;
    public final long[] timestampsUs;

    public SampleIndex(int size, long[] sizes, long[] timestampsUs) {
        this.size = size;
        this.sizes = sizes;
        this.timestampsUs = timestampsUs;
    }
}
