package com;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered LinkedHashMap that drops its eldest entry once the store's
 * positive size limit is exceeded, handing the dropped entry to the store.
 */
public final class EvictingLruMap extends LinkedHashMap
{
    public final CacheStore cache;


    public EvictingLruMap(final CacheStore cacheStore)
    {
        // The true flag orders entries by access, so a get moves an entry to the tail and the
        // eldest is the least recently used.
        super(16, 0.75f, true);
        this.cache = cacheStore;
    }


    @Override
    public final boolean removeEldestEntry(final Map.Entry eldest)
    {
        final CacheStore cacheStore = this.cache;
        // A limit of zero or less never evicts, so the map grows without bound.
        final boolean existed = cacheStore.maxEntries > 0 && (size() > cacheStore.maxEntries);
        if (existed)
        {
            final CacheEntry cacheEntry = (CacheEntry) eldest.getValue();
            CacheStore.onEvicted(cacheStore.handler, cacheEntry.key, cacheEntry);
        }
        return existed;
    }
}
