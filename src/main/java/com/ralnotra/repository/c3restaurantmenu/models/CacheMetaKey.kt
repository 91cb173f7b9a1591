package com.ralnotra.repository.c3restaurantmenu.models

/**
 * Cache key for menu metadata.
 */
internal data class CacheMetaKey(
    val restaurantId: String
)
