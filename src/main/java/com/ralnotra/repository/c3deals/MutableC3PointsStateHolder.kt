package com.ralnotra.repository.c3deals

/**
 * The write side of the points state. Being internal, only this module can lock or release points.
 * Others get the read-only C3PointsStateHolder.
 */
internal interface MutableC3PointsStateHolder : C3PointsStateHolder {

    /**
     * Clears the cached points balance so the next request fetches it again.
     */
    fun clearPointsCache()

    /**
     * Flushes all cached points data and retained points information.
     */
    suspend fun flush()

    /**
     * Retains a specific amount of points for an offer (locks it).
     *
     * @param offerId The ID of the offer
     * @param amount The amount of points to retain
     */
    suspend fun retainPoints(offerId: String, amount: Int)

    /**
     * Releases points held for an offer.
     *
     * @param offerId The ID of the offer
     */
    suspend fun releasePoints(offerId: String)
}
