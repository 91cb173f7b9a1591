package com.ralnotra.repository.c3restaurantmenu.models

/**
 * Cache key for menu metadata.
 */
data class CacheMetaKey(
    val restaurantId: String
)
