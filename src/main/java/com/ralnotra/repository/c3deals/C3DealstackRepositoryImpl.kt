/*
 * Turns each dealstack operation for a restaurant into a versioned loyalty API request model,
 * sends it through the loyalty data source, and maps the response into a C3Dealstack with
 * C3Dealstack.from. The class keeps no state of its own, so each call is one independent request
 * and response. This class throws none of the exceptions listed in @Throws itself. Any such
 * exception must come from the data source or from the mapping.
 */
package com.ralnotra.repository.c3deals

import app.renridex.api.loyalty.v1.models.AddDealstackOfferRequestV1
import app.renridex.api.loyalty.v1.models.ClearDealstackQueryParamsV1
import app.renridex.api.loyalty.v1.models.DealstackQueryParamsV1
import app.renridex.api.loyalty.v1.models.RemoveDealstackOfferQueryParamsV1
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource
import com.ralnotra.repository.c3deals.models.C3Dealstack
import com.ralnotra.repository.c3deals.models.DealstackFullException
import com.ralnotra.repository.c3deals.models.InsufficientPointsException
import com.ralnotra.repository.c3deals.models.OfferAlreadyOnDealstackException
import com.ralnotra.repository.c3deals.models.OfferUnavailableException

/**
 * Implementation of [C3DealstackRepository] that integrates with the loyalty API
 * for C3 dealstack operations.
 */
internal class C3DealstackRepositoryImpl(
    private val loyaltyDataSource: C3LoyaltyDataSource
) : C3DealstackRepository {

    /**
     * Retrieves the current dealstack for the specified restaurant.
     */
    override suspend fun getDealstack(restaurantId: String): C3Dealstack {
        // Only the restaurant ID is needed to read the dealstack.
        val dealstackQueryParams = DealstackQueryParamsV1(restaurantId = restaurantId)
        val response = loyaltyDataSource.getDealstack(dealstackQueryParams)
        // Every operation ends with the same mapping, so callers always get a C3Dealstack built
        // from the API response instead of a separate re-fetch.
        return C3Dealstack.from(response)
    }

    /**
     * Adds a C3 offer to the dealstack for a restaurant.
     */
    @Throws(
        DealstackFullException::class,
        InsufficientPointsException::class,
        OfferAlreadyOnDealstackException::class,
        OfferUnavailableException::class
    )
    /**
     * The annotations declare checked exceptions for Java or Swift callers. Without them, those
     * callers could not catch these failures as typed errors.
     */
    override suspend fun addDealstackOffer(restaurantId: String, offer: C3OfferId): C3Dealstack {
        // The proposition ID is always sent. A null instance ID falls back to PLACEHOLDER_ID, so
        // the request never carries null for it.
        val addDealstackOfferRequest = AddDealstackOfferRequestV1(
            offerPropositionId = offer.propositionId,
            offerInstanceId = offer.instanceId ?: PLACEHOLDER_ID,
            restaurantId = restaurantId
        )
        val response = loyaltyDataSource.addDealstackOffer(addDealstackOfferRequest)
        return C3Dealstack.from(response)
    }

    /**
     * Removes a specific C3 offer from the dealstack for a restaurant.
     */
    override suspend fun removeDealstackOffer(
        restaurantId: String,
        offer: C3OfferId
    ): C3Dealstack {
        // Unlike add, removal passes the proposition ID to the data source as its own argument,
        // apart from the query params.
        val propositionId = offer.propositionId

        // The instance ID uses the same fallback as add, so a null instance ID gives the same
        // value on removal as on adding.
        val removeDealstackOfferQueryParams = RemoveDealstackOfferQueryParamsV1(
            restaurantId = restaurantId,
            offerInstanceId = offer.instanceId ?: PLACEHOLDER_ID
        )
        val response = loyaltyDataSource.removeDealstackOffer(
            offerPropositionId = propositionId,
            queryParams = removeDealstackOfferQueryParams
        )
        return C3Dealstack.from(response)
    }

    /**
     * Clears all offers from the dealstack for a restaurant.
     */
    @Throws(KmmException::class)
    override suspend fun clearDealstack(restaurantId: String): C3Dealstack {
        // Clearing is scoped by restaurant only; no offer identifiers are sent.
        val clearDealstackQueryParams = ClearDealstackQueryParamsV1(restaurantId = restaurantId)
        val response = loyaltyDataSource.clearDealstack(clearDealstackQueryParams)
        return C3Dealstack.from(response)
    }

    /**
     * The constant is shared by add and remove so both build requests with one fallback value.
     */
    companion object {
        // Offer ID sent when the offer has no instance ID
        @Deprecated("")
        const val PLACEHOLDER_ID = "0"
    }
}
