/*
 * A map key built from a generation number, a resource mask hash and an array of resource hash
 * strings. Equality and hashing use the array's contents, so keys built from equal but distinct
 * arrays match in hash-based collections.
 */
package com;

import java.util.Arrays;

public final class CacheKey {
    public final long generation;
    public final int resourceMaskLongBitsHash;
    public final Object[] resourcesHashStrings;

    public CacheKey(Object[] objArr, long j, int i) {
        this.resourcesHashStrings = objArr;
        this.resourceMaskLongBitsHash = i;
        this.generation = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // Arrays.equals compares the arrays element by element, so two separately built arrays
        // with the same strings count as equal, and so do two null arrays.
        return cacheKey.generation == this.generation && cacheKey.resourceMaskLongBitsHash == this.resourceMaskLongBitsHash && Arrays.equals(cacheKey.resourcesHashStrings, this.resourcesHashStrings);
    }

    @Override
    public final int hashCode() {
        // The array's content hash and the generation are folded together by combineHash, and then
        // the mask hash is added. This covers the same three fields that equals compares.
        int a = KoinScopeResolver.combineHash((Arrays.hashCode(this.resourcesHashStrings) * 31) + 0, 31, this.generation);
        return Integer.hashCode(this.resourceMaskLongBitsHash) + a;
    }
}
