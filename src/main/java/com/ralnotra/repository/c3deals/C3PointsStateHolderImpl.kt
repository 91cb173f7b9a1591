/*
 * Works out available points by fetching the loyalty balance once, caching it, and subtracting
 * amounts retained per offer key. The cached balance stays until clearPointsCache or flush resets
 * it. Only retainPoints, releasePoints and flush change the retained map.
 */
package com.ralnotra.repository.c3deals

import app.renridex.api.loyalty.v1.models.PointsBalanceResponseV1
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource

/**
 * Implementation of C3PointsStateHolder that manages points state
 * by tracking available points and retained points per offer.
 */
internal class C3PointsStateHolderImpl(private val loyaltyDataSource: C3LoyaltyDataSource) :
    MutableC3PointsStateHolder {

    /**
     * Null means nothing is cached yet.
     */
    private var cachedPoints: Int? = null

    /**
     * Keyed by offer ID, with one amount per key.
     */
    private val pointsByOffer: MutableMap<String, Int> = mutableMapOf()

    override suspend fun availablePoints(): Int {
        val points = cachedPoints ?: fetchPoints().also { cachedPoints = it }
        // Example: a cached balance of 500 with retained {a: 200, b: 400} gives 500 - 600 = -100,
        // which is coerced to 0.
        return points.minus(pointsByOffer.values.sum()).coerceAtLeast(0)
    }

    override fun clearPointsCache() {
        // Retained amounts stay, unlike in flush.
        cachedPoints = null
    }

    override suspend fun flush() {
        pointsByOffer.clear()
        cachedPoints = null
    }

    override suspend fun releasePoints(offerId: String) {
        pointsByOffer.remove(offerId)
    }

    override suspend fun retainPoints(offerId: String, amount: Int) {
        // Assigning overwrites, so retaining twice for one offer keeps only the last amount rather
        // than adding them.
        pointsByOffer[offerId] = amount
    }

    private suspend fun fetchPoints(): Int {
        // A not-enrolled user counts as 0 points, and that 0 is cached like any other balance.
        return when (val response = loyaltyDataSource.getPoints()) {
            is PointsBalanceResponseV1.Enrolled -> response.totalPoints
            is PointsBalanceResponseV1.NotEnrolled -> 0
        }
    }
}
