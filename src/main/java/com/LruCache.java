/*
 * Map that keeps at most ten entries: whenever an insertion pushes the size past ten, the eldest
 * entry is removed. The default constructor keeps insertion order, so reads do not refresh an
 * entry, and the eleventh distinct key evicts the first.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    public final int variant;
    public final int maxSize;

    public LruCache(int variant) {
        super();
        this.variant = variant;
        this.maxSize = 10;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        int currentVariant = this.variant;
        int limit = this.maxSize;
        switch (currentVariant) {
            case 0:
                return size() > limit;
            default:
                return size() > limit;
        }
    }
}
