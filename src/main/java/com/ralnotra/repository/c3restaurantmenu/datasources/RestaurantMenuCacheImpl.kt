/*
 * Keeps at most one entry per data kind, and each set replaces it. A get hits only when its key
 * equals the last stored key and that entry has not expired. Expiry is checked against the
 * injected clock's current time in epoch milliseconds, so a test clock fully controls hits and
 * misses. The three getters share the same snapshot, compare and freshness steps.
 */
package com.ralnotra.repository.c3restaurantmenu.datasources

import com.ralnotra.repository.c3restaurantmenu.models.C3ProductDetails
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenuMeta
import com.ralnotra.repository.c3restaurantmenu.models.CacheMenuKey
import com.ralnotra.repository.c3restaurantmenu.models.CacheMetaKey
import com.ralnotra.repository.c3restaurantmenu.models.CacheProductDetailsKey
import com.ralnotra.repository.c3restaurantmenu.models.CachedEntry
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * In-memory implementation of [RestaurantMenuCache] with time-based expiration.
 *
 * It does not provide synchronization.
 */
@OptIn(ExperimentalTime::class)
class RestaurantMenuCacheImpl(
    private val clock: Clock
) : RestaurantMenuCache {

    /**
     * Each slot holds only the most recent key and entry, so caching menu B after menu A makes a
     * later get for A miss.
     */
    private var productDetailsEntry: Pair<CacheProductDetailsKey, CachedEntry<C3ProductDetails>>? = null
    private var restaurantMenuEntry:   Pair<CacheMenuKey,           CachedEntry<C3RestaurantMenu>>? = null
    private var restaurantMetaEntry:   Pair<CacheMetaKey,           CachedEntry<C3RestaurantMenuMeta>>? = null

    /**
     * A null entry counts as stale. isExpired receives the current time as epoch milliseconds, so
     * CachedEntry must compare in that unit.
     */
    private fun <T> isFresh(entry: CachedEntry<T>?): Boolean =
        entry != null && !entry.isExpired(clock.now().toEpochMilliseconds())

    override fun getRestaurantMeta(metaKey: CacheMetaKey): CachedEntry<C3RestaurantMenuMeta>? {
        // Reading the field once means the key and the data come from the same pair, even if a set
        // replaces the field in between.
        val localRestaurantMetaEntry = restaurantMetaEntry
        val localKey = localRestaurantMetaEntry?.first
        val localData = localRestaurantMetaEntry?.second

        return if (metaKey == localKey && isFresh(localData)) {
            localData
        } else null
    }

    override fun setRestaurantMeta(cacheKey: CacheMetaKey, cachedEntry: CachedEntry<C3RestaurantMenuMeta>) {
        restaurantMetaEntry = cacheKey to cachedEntry
    }

    override fun getRestaurantMenu(menuKey: CacheMenuKey): CachedEntry<C3RestaurantMenu>? {
        val localRestaurantMenuEntry = restaurantMenuEntry
        val localKey = localRestaurantMenuEntry?.first
        val localData = localRestaurantMenuEntry?.second

        // A different key or an expired entry gives null. The stale entry stays stored until the
        // next set overwrites it.
        return if (menuKey == localKey && isFresh(localData)) {
            localData
        } else null
    }

    override fun setRestaurantMenu(cacheKey: CacheMenuKey, cachedEntry: CachedEntry<C3RestaurantMenu>) {
        restaurantMenuEntry = cacheKey to cachedEntry
    }

    override fun getProductDetails(productDetailsKey: CacheProductDetailsKey): CachedEntry<C3ProductDetails>? {
        val localProductDetailsEntry = productDetailsEntry
        val localKey = localProductDetailsEntry?.first
        val localData = localProductDetailsEntry?.second

        return if (productDetailsKey == localKey && isFresh(localData)) {
            localData
        } else null
    }

    override fun setProductDetails(cacheKey: CacheProductDetailsKey, cachedEntry: CachedEntry<C3ProductDetails>) {
        // Overwrites without any check, even when the entry has already expired or the key is
        // unchanged.
        productDetailsEntry = cacheKey to cachedEntry
    }

}
