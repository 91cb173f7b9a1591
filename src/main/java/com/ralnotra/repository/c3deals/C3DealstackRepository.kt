package com.ralnotra.repository.c3deals

import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.models.C3Dealstack
import com.ralnotra.repository.c3deals.models.DealstackFullException
import com.ralnotra.repository.c3deals.models.InsufficientPointsException
import com.ralnotra.repository.c3deals.models.OfferAlreadyOnDealstackException
import com.ralnotra.repository.c3deals.models.OfferUnavailableException

/**
 * Repository for managing C3 dealstack operations.
 */
interface C3DealstackRepository {
    /**
     * Retrieves the current dealstack for the specified restaurant.
     */
    suspend fun getDealstack(restaurantId: String): C3Dealstack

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
     * For Swift or Objective-C callers, only the exception types listed here are passed on as
     * errors; any other exception thrown from this call ends the program instead. Each call
     * returns the dealstack as rebuilt from the response.
     */
    suspend fun addDealstackOffer(restaurantId: String, offer: C3OfferId): C3Dealstack

    /**
     * Removes a specific C3 offer from the dealstack for a restaurant.
     */
    suspend fun removeDealstackOffer(restaurantId: String, offer: C3OfferId): C3Dealstack

    /**
     * Clears all offers from the dealstack for a restaurant.
     */
    @Throws(KmmException::class)
    suspend fun clearDealstack(restaurantId: String): C3Dealstack
}
