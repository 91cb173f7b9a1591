/*
 * Carries a response with its fetch time and max age, like CachedEntry but without an expiry
 * check.
 */
package com.ralnotra.repository.c3restaurantmenu.models

data class ResponseWithCacheMetadata<T>(
    val response: T,
    val fetchedAtMillis: Long,
    val maxAgeMillis: Long,
)
