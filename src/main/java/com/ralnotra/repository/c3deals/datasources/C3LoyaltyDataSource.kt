/*
 * Declares suspend calls for loyalty features: deal listing and details, the dealstack (add, read,
 * remove one offer, clear), the points balance, rewards and food rewards. Each returns the
 * matching API response model, and some calls list the exception types callers should expect.
 */
package com.ralnotra.repository.c3deals.datasources

import app.renridex.api.loyalty.v1.models.AddDealstackOfferRequestV1
import app.renridex.api.loyalty.v1.models.ClearDealstackQueryParamsV1
import app.renridex.api.loyalty.v1.models.DealDetailsResponseV1
import app.renridex.api.loyalty.v1.models.DealsParametersV1
import app.renridex.api.loyalty.v1.models.DealsResponseV1
import app.renridex.api.loyalty.v1.models.DealstackQueryParamsV1
import app.renridex.api.loyalty.v1.models.DealstackResponseV1
import app.renridex.api.loyalty.v1.models.FoodRewardsParametersV1
import app.renridex.api.loyalty.v1.models.FoodRewardsResponseV1
import app.renridex.api.loyalty.v1.models.PointsBalanceResponseV1
import app.renridex.api.loyalty.v1.models.RemoveDealstackOfferQueryParamsV1
import app.renridex.api.loyalty.v1.models.RewardsParametersV1
import app.renridex.api.loyalty.v1.models.RewardsResponseV1
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.models.DealstackFullException
import com.ralnotra.repository.c3deals.models.InsufficientPointsException
import com.ralnotra.repository.c3deals.models.OfferAlreadyOnDealstackException
import com.ralnotra.repository.c3deals.models.OfferUnavailableException

interface C3LoyaltyDataSource {

    /**
     * KmmException is the declared failure type for a deals fetch.
     */
    @Throws(KmmException::class)
    suspend fun getDeals(params: DealsParametersV1): DealsResponseV1

    suspend fun getDealDetails(offerId: String): DealDetailsResponseV1

    /**
     * Each listed type names a separate reason an add can fail: a full dealstack, too few points,
     * an offer already on the stack, or an unavailable offer. Callers can branch on the type.
     */
    @Throws(
        DealstackFullException::class,
        InsufficientPointsException::class,
        OfferAlreadyOnDealstackException::class,
        OfferUnavailableException::class,
    )
    suspend fun addDealstackOffer(request: AddDealstackOfferRequestV1): DealstackResponseV1

    suspend fun getDealstack(params: DealstackQueryParamsV1): DealstackResponseV1

    /**
     * The offer to remove is given by its proposition id, kept apart from the query parameters.
     */
    suspend fun removeDealstackOffer(offerPropositionId: String, queryParams: RemoveDealstackOfferQueryParamsV1): DealstackResponseV1

    /**
     * Clearing declares KmmException, just as getDeals does.
     */
    @Throws(KmmException::class)
    suspend fun clearDealstack(params: ClearDealstackQueryParamsV1): DealstackResponseV1

    suspend fun getPoints(): PointsBalanceResponseV1

    suspend fun getRewards(params: RewardsParametersV1): RewardsResponseV1

    suspend fun getFoodRewards(params: FoodRewardsParametersV1): FoodRewardsResponseV1
}
