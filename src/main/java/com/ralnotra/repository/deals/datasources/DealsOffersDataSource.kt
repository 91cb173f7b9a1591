/*
 * Declares the suspend operations for deal offers: searching a market's offers, fetching one offer
 * by DealsOfferKey, listing consumer carts, creating and deleting reservations and carts, and
 * generating scan codes. createReservation returns a DealsCreateReservationResponse, and
 * generateScanCode returns only its TokenInfo part. Carts and reservations are identified by plain
 * string ids. reserveOffer and unreserveOffers are marked deprecated.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.datasources.models.DealsCreateReservationResponse
import com.ralnotra.repository.deals.datasources.models.DealsGetCartsResponse
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchDetailsResponse
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponse
import com.ralnotra.repository.deals.datasources.models.DealsReserveOfferResponse
import com.ralnotra.repository.deals.datasources.models.DealsUnreserveOfferResponse
import com.ralnotra.repository.deals.models.DealsApplicationType

interface DealsOffersDataSource {
    /**
     * Kotlin has no checked exceptions, so this list is for Java or Swift callers. Only
     * searchOffer, reserveOffer and unreserveOffers carry such a list in this interface.
     */
    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class,
    )
    /**
     * plexureClient defaults to "app" when the caller leaves it out.
     */
    suspend fun searchOffer(
        marketId: Int,
        shouldIncludeRenewableOffers: Boolean,
        plexureClient: String = "app",
    ): DealsOfferSearchResponse

    suspend fun getOfferById(
        offerKey: DealsOfferKey,
        marketId: Int,
        shouldIncludeRenewableOffers: Boolean,
    ): DealsOfferSearchDetailsResponse

    /**
     * includeInactive defaults to false when omitted.
     */
    suspend fun getConsumerCarts(
        applicationType: DealsApplicationType,
        includeInactive: Boolean = false,
    ): List<DealsGetCartsResponse>

    /**
     * tokenGenerationScope defaults to null, so a reservation can be created without naming a
     * scope.
     */
    suspend fun createReservation(
        offerKey: DealsOfferKey,
        isReward: Boolean,
        type: DealsApplicationType,
        tokenGenerationScope: String? = null,
    ): DealsCreateReservationResponse

    suspend fun deleteReservation(
        cartId: String,
        reservationId: String,
    )

    suspend fun deleteCart(cartId: String)

    /**
     * Returns just a TokenInfo for the cart given by cartId, built for the given scope.
     */
    suspend fun generateScanCode(
        cartId: String,
        scope: String,
    ): DealsCreateReservationResponse.TokenInfo

    @Deprecated("Part of old redemption flow, to be removed once all markets have migrated over")
    @Throws(PlexureUnexpectedHttpStatusException::class)
    suspend fun reserveOffer(offerKey: DealsOfferKey, isReward: Boolean): DealsReserveOfferResponse

    @Deprecated("Part of old redemption flow, to be removed once all markets have migrated over")
    @Throws(KmmException::class)
    suspend fun unreserveOffers(offerReserveIds: List<String>): DealsUnreserveOfferResponse

    /**
     * Returns Unit, so callers get no value back from this call.
     */
    suspend fun generateUnburnedScanCode(offerKey: DealsOfferKey)
}
