/*
 * Loads deals and rewards from the loyalty data source, maps each response item to its domain
 * model and memoizes the result per kind. Each list getter returns its cached value when one
 * exists, so the restaurantId of later calls is ignored until the matching clear method nulls that
 * cache. Deal details skip caching. Deals also carry filters from the remote config source, stored
 * in the same cache entry.
 */
package com.ralnotra.repository.c3deals

import app.renridex.api.loyalty.v1.models.DealsParametersV1
import app.renridex.api.loyalty.v1.models.FoodRewardsParametersV1
import app.renridex.api.loyalty.v1.models.RewardsParametersV1
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.datasources.C3DealsRemoteConfigDataSource
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource
import com.ralnotra.repository.c3deals.models.C3DealsResult
import com.ralnotra.repository.c3deals.models.C3OfferDetail
import com.ralnotra.repository.c3deals.models.C3RewardsListResult
import com.ralnotra.repository.c3deals.models.C3RewardsResult
import com.ralnotra.repository.c3deals.models.toDomainModel

class C3DealsRepositoryImpl(
    private val loyaltyDataSource: C3LoyaltyDataSource,
    private val remoteConfigDataSource: C3DealsRemoteConfigDataSource,
) : C3DealsRepository {

    /**
     * Each cache stays null until its first fetch completes. If a data-source call throws, the
     * assignment is never reached, so the next call fetches again.
     */
    private var dealsCache: C3DealsResult? = null
    private var rewardsCache: C3RewardsResult? = null
    private var foodRewardsCache: C3RewardsListResult? = null

    override fun clearDealsCache() {
        dealsCache = null
    }

    /**
     * Resets both reward caches together, so the next getRewards and getFoodRewards calls both
     * fetch fresh data.
     */
    override fun clearRewardsCache() {
        rewardsCache = null
        foodRewardsCache = null
    }

    /**
     * Uncached: every call goes to the data source, and C3OfferDetail.from converts the raw
     * response.
     */
    override suspend fun getDealDetails(offerId: String): C3OfferDetail? {
        return C3OfferDetail.from(loyaltyDataSource.getDealDetails(offerId))
    }

    @Throws(KmmException::class)
    override suspend fun getDeals(restaurantId: String?): C3DealsResult? {
        // Copying the mutable property into a local val lets the null check smart-cast, so the
        // cached value is returned as non-null.
        val cache = dealsCache
        if (cache != null) return cache

        val deals = loyaltyDataSource.getDeals(DealsParametersV1(restaurantId = restaurantId)).deals
        val domain = deals.map { it.toDomainModel() }
        // Filters are fetched alongside the deals and cached with them, so they stay unchanged
        // until clearDealsCache runs.
        val result = C3DealsResult(deals = domain, filters = remoteConfigDataSource.getDealsFilters())
        dealsCache = result
        return result
    }

    override suspend fun getFoodRewards(restaurantId: String?): C3RewardsListResult? {
        val cache = foodRewardsCache
        if (cache != null) return cache

        val result = loyaltyDataSource.getFoodRewards(FoodRewardsParametersV1(restaurantId = restaurantId))
        val foodRewards = result.foodRewards.map { it.toDomainModel() }
        val activatedRewards = result.activatedRewards.map { it.toDomainModel() }
        val breakfastRewards = result.breakfastRewards.map { it.toDomainModel() }
        val rewardsListResult = C3RewardsListResult(
            foodRewards = foodRewards,
            breakfastRewards = breakfastRewards,
            activatedRewards = activatedRewards,
        )
        // Storing the result happens only after all three lists have been mapped successfully.
        foodRewardsCache = rewardsListResult

        return rewardsListResult
    }

    override suspend fun getRewards(restaurantId: String?): C3RewardsResult? {
        val cache = rewardsCache
        if (cache != null) return cache

        val rewards = loyaltyDataSource.getRewards(RewardsParametersV1(restaurantId = restaurantId))
        val foodRewards = rewards.foodRewards.map { it.toDomainModel() }
        val activatedRewards = rewards.activatedRewards.map { it.toDomainModel() }
        val partnerRewards = rewards.partnerRewards.map { it.toDomainModel() }
        // Response lists are renamed here: foodRewards becomes pickedForYouRewards and
        // activatedRewards becomes readyToRedeemRewards.
        val result = C3RewardsResult(
            pickedForYouRewards = foodRewards,
            readyToRedeemRewards = activatedRewards,
            partnerRewards = partnerRewards,
        )
        rewardsCache = result
        // Never returns null, even though the declared return type allows it.
        return result
    }

}
