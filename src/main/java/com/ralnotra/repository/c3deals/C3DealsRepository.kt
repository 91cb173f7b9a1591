/*
 * Defines the contract for loading deals, a single deal's details, rewards and food rewards for an
 * optional restaurant, plus explicit cache resets for deals and for rewards.
 */
package com.ralnotra.repository.c3deals

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.models.C3DealsResult
import com.ralnotra.repository.c3deals.models.C3OfferDetail
import com.ralnotra.repository.c3deals.models.C3RewardsListResult
import com.ralnotra.repository.c3deals.models.C3RewardsResult

interface C3DealsRepository {

    /**
     * Affects only deal lists; rewards caches are reset separately through clearRewardsCache.
     */
    fun clearDealsCache()

    fun clearRewardsCache()

    suspend fun getDealDetails(offerId: String): C3OfferDetail?

    @Throws(KmmException::class)
    suspend fun getDeals(restaurantId: String?): C3DealsResult?

    suspend fun getRewards(restaurantId: String?): C3RewardsResult?

    suspend fun getFoodRewards(restaurantId: String?): C3RewardsListResult?

}
