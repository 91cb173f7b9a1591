/*
 * Wraps a response with the time it was fetched and how long it stays valid.
 */
package com.ralnotra.repository.c3restaurantmenu.models

data class CachedEntry<out T>(
    val response: T,
    val fetchedAtMillis: Long,
    val maxAgeMillis: Long,
) {
    /**
     * The boundary counts as expired: fetched at 1000 with max 500 is expired at now 1500.
     */
    fun isExpired(now: Long) = now - fetchedAtMillis >= maxAgeMillis
}
