/*
 * Declares a cache contract for three kinds of menu data: restaurant meta, menus and product
 * details. Each kind has its own key type, a getter that returns a CachedEntry or null, and a
 * setter that stores an entry under a key.
 */
package com.ralnotra.repository.c3restaurantmenu.datasources

import com.ralnotra.repository.c3restaurantmenu.models.C3ProductDetails
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenuMeta
import com.ralnotra.repository.c3restaurantmenu.models.CacheMenuKey
import com.ralnotra.repository.c3restaurantmenu.models.CacheMetaKey
import com.ralnotra.repository.c3restaurantmenu.models.CacheProductDetailsKey
import com.ralnotra.repository.c3restaurantmenu.models.CachedEntry

interface RestaurantMenuCache {
    /**
     * Null means there is no usable entry for this key; RestaurantMenuCacheImpl also returns null
     * for expired entries.
     */
    fun getRestaurantMeta(
        metaKey: CacheMetaKey,
    ): CachedEntry<C3RestaurantMenuMeta>?

    fun setRestaurantMeta(
        cacheKey: CacheMetaKey,
        cachedEntry: CachedEntry<C3RestaurantMenuMeta>,
    )

    fun getRestaurantMenu(
        menuKey: CacheMenuKey,
    ): CachedEntry<C3RestaurantMenu>?

    fun setRestaurantMenu(
        cacheKey: CacheMenuKey,
        cachedEntry: CachedEntry<C3RestaurantMenu>,
    )

    fun getProductDetails(
        productDetailsKey: CacheProductDetailsKey,
    ): CachedEntry<C3ProductDetails>?

    fun setProductDetails(
        cacheKey: CacheProductDetailsKey,
        cachedEntry: CachedEntry<C3ProductDetails>
    )
}
