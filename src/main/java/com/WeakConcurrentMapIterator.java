package com;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.mockito.internal.util.concurrent.WeakConcurrentMap;

public final class WeakConcurrentMapIterator implements Iterator {

    /**
     * The backing entry iterator.
     */
    public final Iterator<Map.Entry<IdentityWeakReference, Object>> entries;

    /**
     * The next entry or {@code null} if there is no such entry.
     */
    public Map.Entry<IdentityWeakReference, Object> currentEntry;

    /**
     * The key of the next entry or {@code null} if there is no such entry.
     */
    public Object nextValue;

    /**
     * Creates a new iterator.
     *
     * @param entries The backing entry iterator.
     */
    public WeakConcurrentMapIterator(WeakConcurrentMap m, Iterator<Map.Entry<IdentityWeakReference, Object>> entries) {
        this.entries = entries;
        // Advancing eagerly lets hasNext answer without touching the backing iterator.
        advance();
    }

    /**
     * Advances to the next entry.
     */
    public final void advance() {
        while (entries.hasNext()) {
            currentEntry = entries.next();
            // Holding the key in nextValue keeps it strongly reachable until next returns it.
            nextValue = currentEntry.getKey().get();
            if (nextValue != null) { // Check for stale entry.
                return;
            }
        }
        // When the entries are exhausted, both fields are cleared, so hasNext returns false from
        // then on.
        currentEntry = null;
        nextValue = null;
    }

    @Override
    public final boolean hasNext() {
        return nextValue != null;
    }

    @Override
    public final Object next() {
        Object value = nextValue;
        if (value == null) {
            throw new NoSuchElementException();
        }
        try {
            // The entry is built before finally calls advance, which overwrites currentEntry and
            // nextValue.
            return new WeakConcurrentMapEntry(currentEntry, value);
        } finally {
            advance();
        }
    }

    @Override
    public final void remove() {
        // Removal through this iterator is not supported.
        throw new UnsupportedOperationException();
    }
}
