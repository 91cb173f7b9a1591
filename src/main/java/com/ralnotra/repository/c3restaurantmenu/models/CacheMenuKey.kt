package com.ralnotra.repository.c3restaurantmenu.models

/**
 * Cache key for full menu entities.
 * Entries with different [params] are cached separately.
 */
data class CacheMenuKey(
    val restaurantId: String,
    val channelName: String,
    val daypartId: String,
    val params: C3MenuQueryParams?
)
