/*
 * Awaits MapFetcher.fetch with three null arguments and returns its result.
 */
package com

suspend fun MapLookupContinuation() = MapFetcher.fetch(null, null, null)
