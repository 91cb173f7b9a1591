package com

/**
 * Fetches with all three arguments null and discards the result.
 */
public suspend fun MapContinuation() {
    MapFetcher.fetch(null, null, null)
}
