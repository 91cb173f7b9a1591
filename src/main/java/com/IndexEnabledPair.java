/*
 * An immutable pair of an index and an enabled flag, fixed at construction.
 */
package com;

public final class IndexEnabledPair {
    public final boolean enabled;
    public final int index;

    public IndexEnabledPair(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
