/*
 * Declares one suspending call that sends a points request for a loyalty card.
 */
package com.ralnotra.repository.deals.datasources

internal interface DealsBurnLoyaltyPointsDataSource {
    suspend fun burnLoyaltyPoints(points: Int, loyaltyCardId: Int)
}
