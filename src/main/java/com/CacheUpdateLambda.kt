package com

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.Url
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Drops every stored entry whose vary keys equal the given ones.
internal suspend fun FileCacheStore.updateCache(url: Url, input: Map<String, String>) {
    val key = urlCacheKey(url)
    // One mutex per cache key keeps each load, filter and save together, so concurrent updates
    // cannot overwrite each other.
    mutexes.computeIfAbsent(key) { Mutex() }.withLock {
        val entries = loadEntries(key).filter {
            it.varyKeys != input
        }

        saveEntries(key, entries)
    }
}

// Replaces the stored entry that has the same vary keys as the given one.
internal suspend fun FileCacheStore.updateCache(url: Url, input: CachedResponseData) {
    val key = urlCacheKey(url)
    mutexes.computeIfAbsent(key) { Mutex() }.withLock {
        // Removing the matching entry before appending keeps at most one entry per vary keys.
        val entries = loadEntries(key).filter {
            it.varyKeys != input.varyKeys
        } + input
        saveEntries(key, entries)
    }
}
