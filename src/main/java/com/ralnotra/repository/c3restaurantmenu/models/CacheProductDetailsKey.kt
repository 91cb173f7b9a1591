package com.ralnotra.repository.c3restaurantmenu.models

/**
 * Cache key for a single product from the menu.
 * Entries with different [params] are cached separately.
 */
data class CacheProductDetailsKey(
    val restaurantId: String,
    val channelName: String,
    val productId: String,
    val params: C3MenuQueryParams?
)
