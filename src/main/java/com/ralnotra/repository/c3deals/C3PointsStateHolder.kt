package com.ralnotra.repository.c3deals

/**
 * State holder for managing point balances and locked points in the C3 deals system.
 *
 * This interface provides a centralized way to track available points by considering
 * which points have been locked by active dealstack items.
 *
 * The implementation keeps two pieces of in-memory state:
 * 1. The points value from the getPoints() API response, fetched on first use.
 * 2. The retained points amount for each dealstack item, with the offer ID as the key.
 *
 * Calculation Logic:
 *    - Available points: cached getPoints() value - sum of retained amounts, never below zero
 */
interface C3PointsStateHolder {

    /**
     * Gets the (cached) available points balance.
     *
     * The value is returned from getPoints() minus the total retainedPoints.
     *
     * @return The available points amount
     */
    suspend fun availablePoints(): Int
}
