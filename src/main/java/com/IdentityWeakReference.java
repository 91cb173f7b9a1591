/*
 * Weak reference for a concurrent weak map, with the map passed as its reference queue. The
 * referent's identity hash is captured when the reference is made.
 */
package com;

import java.lang.ref.WeakReference;

import org.mockito.internal.util.concurrent.WeakConcurrentMap;

public final class IdentityWeakReference extends WeakReference {
    public final int identityHash;

    public IdentityWeakReference(Object key, WeakConcurrentMap queue) {
        super(key, queue);
        // The hash is stored up front because get() returns null once the referent is collected. A
        // cleared entry must keep the same hash to be found again.
        this.identityHash = System.identityHashCode(key);
    }

    // Referents are compared by identity, against lookup keys as well as other references.
    @Override
    public final boolean equals(Object other) {
        if (other instanceof IdentityLookupKey) {
            return ((IdentityLookupKey) other).key == get();
        }
        // Any other type throws ClassCastException. Two cleared references compare equal because
        // both get() calls return null.
        return ((IdentityWeakReference) other).get() == get();
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
