package com

/**
 * Passes null for both arguments and returns once fetch completes.
 */
suspend fun linkedMapContinuation() {
    MapFetcher.fetch(null, null)
}
