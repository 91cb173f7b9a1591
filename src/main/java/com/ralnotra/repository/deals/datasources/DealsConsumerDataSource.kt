/*
 * Declares consumer-facing offer and loyalty-point calls: activating, listing and redeeming
 * offers, reading expiring points and points history, changing a card's points and fetching a
 * verification code.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.deals.datasources.models.DealsActivateOfferRequest
import com.ralnotra.repository.deals.datasources.models.DealsActivateOfferResponse
import com.ralnotra.repository.deals.datasources.models.DealsExpiringPointsResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyCodeResponse
import com.ralnotra.repository.deals.datasources.models.DealsPointsHistoryResponse
import com.ralnotra.repository.deals.datasources.models.DealsRedeemedOfferResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsUpdateLoyaltyPointsResponse
import com.ralnotra.repository.deals.models.DoubleAccountRedeemException
import kotlin.time.Instant

internal interface DealsConsumerDataSource {
    @Throws(DuplicateOfferActivationException::class, PlexureUnexpectedHttpStatusException::class)
    suspend fun activateOffer(
        loyaltyInstanceId: String,
        payload: DealsActivateOfferRequest,
        plexureClient: String = "app",
    ): DealsActivateOfferResponse

    @Throws(KmmException::class)
    suspend fun getRedeemedOffers(
        plexureClient: String = "app",
    ): List<DealsRedeemedOfferResponseItem>

    /**
     * Returns nothing; success is signalled only by completing without throwing.
     */
    @Throws(DoubleAccountRedeemException::class)
    suspend fun redeemOffer(
        offerKey: DealsOfferKey
    )

    /**
     * Takes no plexureClient, unlike the other list calls here.
     */
    suspend fun getExpiringPoints(
        loyaltyCardId: Int,
        expiringWithinDays: Int,
    ): List<DealsExpiringPointsResponseItem>

    /**
     * endDate may be null while startDate is required; this call and getExpiringPoints declare no
     * exception types.
     */
    suspend fun getPointsHistory(
        loyaltyCardId: Int,
        startDate: Instant,
        endDate: Instant?,
        plexureClient: String = "app",
    ): List<DealsPointsHistoryResponse.DealsPointsHistoryResponseItem>

    @Throws(PlexureUnexpectedHttpStatusException::class)
    suspend fun updateLoyaltyPoints(
        loyaltyCardId: Int,
        points: Int,
        autoActivateReward: Boolean,
    ): DealsUpdateLoyaltyPointsResponse

    @Throws(KmmException::class)
    suspend fun getVerificationCode(): DealsLoyaltyCodeResponse
}
