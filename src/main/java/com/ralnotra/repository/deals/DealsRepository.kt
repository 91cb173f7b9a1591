/*
 * Declares the deals and loyalty contract: suspend calls that query or change offers, rewards,
 * points and scan codes; plain calls over terms, flags and counters; and read-only configuration
 * properties. Koin binds it as a single DealsRepositoryImpl, so every caller shares one instance
 * and any state it keeps. Many results are nullable, and several calls declare the exceptions they
 * may raise, so callers often need both a null check and a catch.
 */
package com.ralnotra.repository.deals

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.datasources.models.DealsConsumerCart
import com.ralnotra.repository.deals.datasources.models.DealsScanCodeToken
import com.ralnotra.repository.deals.models.ActionCardContent
import com.ralnotra.repository.deals.models.DealToUnreserve
import com.ralnotra.repository.deals.models.DealsApplicationType
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsExpiringPoints
import com.ralnotra.repository.deals.models.DealsListItem
import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType
import com.ralnotra.repository.deals.models.DealsLoyaltySlide
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.ralnotra.repository.deals.models.DealsMyPointsItem
import com.ralnotra.repository.deals.models.DealsOfferFilter
import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import com.ralnotra.repository.deals.models.DealsRedeemedOfferForOfferPlugin
import com.ralnotra.repository.deals.models.DealsReservedOffer
import com.ralnotra.repository.deals.models.DoubleAccountRedeemException
import com.ralnotra.repository.deals.models.GlobalCampaignData
import com.ralnotra.repository.deals.models.InStoreReservation
import com.ralnotra.repository.deals.models.OfferInStoreResult

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

interface DealsRepository {
    /**
     * Boolean? gives three outcomes, so callers must decide how null differs from false, here and
     * in the two checks below.
     */
    suspend fun hasReachedPointsLimit(): Boolean?

    suspend fun hasExpiringPoints(): Boolean?

    suspend fun hasReachedCloseToLimitThreshold(): Boolean?

    suspend fun getAlreadyPurchasedRewards(): List<DealsListItem.Reward>?

    suspend fun getRewardList(): List<DealsListItem.Reward>?

    suspend fun hasActiveReward(offerId: Int): Boolean?

    suspend fun getDealsList(): List<DealsListItem.Deal>?

    suspend fun getDealsOfferDetails(offerKey: DealsOfferKey): DealsDetailsItem?

    @Throws(
        ContentConfigurationException::class,
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class,
    )
    /**
     * A null return is separate from the declared exceptions, so handling a reservation needs a
     * catch for these four types as well as a null check.
     */
    suspend fun reserveOffer(offerKey: DealsOfferKey): DealsReservedOffer?

    suspend fun unreserveOffers(offersToUnreserve: List<DealToUnreserve>, isAllItems: Boolean)

    suspend fun unreserveInStoreOffer(reservation: InStoreReservation)

    /**
     * Unlike reserveOffer, this list adds DoubleAccountRedeemException, a repository model type
     * rather than a core error, and drops ContentConfigurationException.
     */
    @Throws(
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class,
        DoubleAccountRedeemException::class,
    )
    suspend fun redeemOffer(offer: DealsDetailsItem): DealsOfferKey?

    @Throws(DuplicateOfferActivationException::class, PlexureUnexpectedHttpStatusException::class)
    suspend fun activateOffer(offerId: Int, loyaltyInstanceId: String, plexureClient: String = "app"): String

    suspend fun burnLoyaltyPoints(points: Int)

    /**
     * loyaltyCardId has no default but follows a defaulted parameter, so a Kotlin call that omits
     * autoActivateReward must pass loyaltyCardId by name.
     */
    @Throws(PlexureUnexpectedHttpStatusException::class)
    suspend fun updateLoyaltyPoints(points: Int, autoActivateReward: Boolean = false, loyaltyCardId: Int): String?

    suspend fun getInitialPoints(): Int?

    suspend fun getActiveLoyaltyPoints(forceRefresh: Boolean = false, plexureClient: String = "app"): Int?

    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class,
    )
    /**
     * Every parameter has a default, so a bare call passes a null filter, the "app" client and
     * forceRefresh false. Its exception list differs from the one on the offer calls.
     */
    suspend fun getAllLoyaltyPoints(filterByLoyaltyIds: List<Int>? = null, plexureClient: String = "app", forceRefresh: Boolean = false): List<Int>?

    suspend fun getMyPointsHistory(plexureClient: String = "app"): List<DealsMyPointsItem>

    suspend fun getExpiringPoints(): DealsExpiringPoints?

    @Throws(KmmException::class)
    suspend fun getLoyaltyScanCode(): DealsScanCodeToken

    /**
     * The Flow itself is nullable, so check for null before collecting.
     */
    suspend fun getRefreshableLoyaltyScanCode(): Flow<String>?

    suspend fun getConsumerCarts(applicationType: DealsApplicationType, includeInactive: Boolean): List<DealsConsumerCart>

    suspend fun generateScanCode(cartId: String): DealsScanCodeToken

    /**
     * Non-suspending reader keyed by DealsOfferKey; saveTermsAndConditions is the only writer
     * declared here.
     */
    fun getTermsAndConditions(offerKey: DealsOfferKey): String?

    fun buildOfferExpirationDuration(offer: DealsDetailsItem): Duration

    suspend fun getOfferInStoreState(offer: DealsRedeemedOffer): OfferInStoreResult

    /**
     * Returns a DealsRedeemedOffer instead of Unit, so callers should continue with the returned
     * value rather than the argument.
     */
    suspend fun fetchScanCodeForRedeemedOfferIfEligible(offer: DealsRedeemedOffer): DealsRedeemedOffer

    @Throws(KmmException::class)
    suspend fun getRedeemedOffersForOffersPlugin(): List<DealsRedeemedOfferForOfferPlugin>

    suspend fun getPointsActionCardAndBannerContent(): ActionCardContent?

    suspend fun getRedeemedNotBurntDeals(): List<DealsRedeemedOffer>

    /**
     * Returns Unit, so anything it loads must be read back through other calls.
     */
    suspend fun fetchDeals(
        plexureClient: String = "app",
    )

    fun saveTermsAndConditions(
        offerKey: DealsOfferKey,
        termsAndConditions: String,
    )

    /**
     * Pairs with hasDealsContentCache below, which reports whether cached deals content is
     * present.
     */
    fun clearDealsCache()

    fun hasDealsContentCache(): Boolean

    fun storeOfferAsRemoved(offerKey: DealsOfferKey)

    fun groupStackedOffers(): Boolean

    fun supportsSmartWebViewUnregisteredRedemption(): Boolean

    /**
     * These three checks take a tag list and answer without suspending.
     */
    fun shouldHideGoodThruTextOnStackedDeal(tags: List<String>): Boolean

    fun shouldHideGoodThruTextOnNormalDeal(tags: List<String>): Boolean

    fun shouldHideExpirationTimeInDealsDetails(tags: List<String>): Boolean

    fun getCustomerFeedbackUrl(): String?

    fun getGlobalCampaignConfig(campaignId: String): GlobalCampaignData?

    fun incrementOfferRedemptionCounter()

    /**
     * Non-suspending flag, distinct from the suspend hasExpiringPoints query.
     */
    fun shouldShowExpiringPoints(): Boolean

    /**
     * The properties below are read-only on this interface, so callers cannot set them.
     */
    val isLsmEnabled: Boolean
    val hideMyPointsButton: Boolean

    val dealsOnboardingSlides: List<DealsLoyaltySlide>
    val loyaltyRewardsFilters: List<DealsOfferFilter>
    val loyaltyDealsFilters: List<DealsOfferFilter>
    val loyaltyType: DealsLoyaltyType
    val loyaltyCodeType: DealsLoyaltyCodeType
    val deliveryIsEnabled: Boolean
    val orderIsEnabled: Boolean
    val loyaltyTransactionWithinDays: Int
    /**
     * Read-only here; incrementOfferRedemptionCounter is the only mutator declared on this
     * interface.
     */
    val offerRedemptionCounter: Int
}
