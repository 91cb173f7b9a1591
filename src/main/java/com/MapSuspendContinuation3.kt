/*
 * Suspending wrapper that calls MapFetcher.fetch with two null arguments and returns its result.
 */
package com

public class MapSuspendContinuation3 {

    public suspend fun resume(): Any? = MapFetcher.fetch(null, null)

}
