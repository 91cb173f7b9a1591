/*
 * Builds the deals, rewards, loyalty points and scan-code features on top of remote configuration,
 * shared storage and several remote data sources. Results from the remote calls are kept in
 * mutable cache fields that fill lazily on first read: getOrFetchDeals fills the deals list, and
 * getPointsProgram and getLoyaltyAccounts fill the loyalty program and account lists. The write
 * operations (activation, reservation, redemption and burning points) call clearDealsCache
 * afterwards, so the next read fetches fresh data. Reservation and redemption take one of two
 * paths depending on the EnableRedemptionRefactor toggle: a reservation-based flow or the older
 * direct calls. The loyalty type comes from a tester check, an override set when no programs come
 * back, or remote config, and many methods return early or empty based on it.
 */
package com.ralnotra.repository.deals

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.ServerTimeMismatchException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.repository.deals.datasources.CampaignRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.DealsBurnLoyaltyPointsDataSource
import com.ralnotra.repository.deals.datasources.DealsConsumerDataSource
import com.ralnotra.repository.deals.datasources.DealsLoyaltyDataSource
import com.ralnotra.repository.deals.datasources.DealsOffersDataSource
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.DealsSharedStorageDataSource
import com.ralnotra.repository.deals.datasources.DealsTimeDataSource
import com.ralnotra.repository.deals.datasources.models.DealsActivateOfferRequest
import com.ralnotra.repository.deals.datasources.models.DealsConsumerCart
import com.ralnotra.repository.deals.datasources.models.DealsExpiringPointsResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyAccountsResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyCodeResponse
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyProgramResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardDetailsResponse
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchDetailsResponse
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsScanCodeToken
import com.ralnotra.repository.deals.models.ActionCardContent
import com.ralnotra.repository.deals.models.ClosestRestaurant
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
import com.ralnotra.repository.deals.models.DealsOfferStatus
import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import com.ralnotra.repository.deals.models.DealsRedeemedOfferForOfferPlugin
import com.ralnotra.repository.deals.models.DealsReservedOffer
import com.ralnotra.repository.deals.models.DoubleAccountRedeemException
import com.ralnotra.repository.deals.models.GlobalCampaignData
import com.ralnotra.repository.deals.models.InStoreReservation
import com.ralnotra.repository.deals.models.OfferInStoreResult
import com.ralnotra.repository.deals.utils.DealsOfferBuilder
import com.ralnotra.repository.deals.utils.from
import com.ralnotra.repository.deals.utils.fromReward
import com.ralnotra.repository.deals.utils.fromRewardCarousel
import com.ralnotra.repository.deals.utils.fromRewardInstance
import com.ralnotra.repository.deals.utils.dealsOfferStatus
import com.ralnotra.repository.deals.utils.sizableOfferTag
import com.ralnotra.repository.deals.utils.isHiddenLoyaltyCardReward
import com.ralnotra.repository.deals.utils.isRegularSizableOffer
import com.ralnotra.repository.deals.utils.isSizableOffer
import com.ralnotra.repository.deals.utils.isThirdPartyOffer

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.TimeZone

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant

/**
 * All cache fields below are plain mutable properties with no locking, and many methods read one
 * cache while another call may clear it. Any new write operation should call clearDealsCache when
 * it succeeds.
 */
internal class DealsRepositoryImpl(
    private val remoteConfigDataSource: DealsRemoteConfigDataSource,
    private val sharedStorageDataSource: DealsSharedStorageDataSource,
    private val dealsOffersDataSource: DealsOffersDataSource,
    private val dealsLoyaltyDataSource: DealsLoyaltyDataSource,
    private val dealsConsumerDataSource: DealsConsumerDataSource,
    private val dealsTimeDataSource: DealsTimeDataSource,
    private val dealsBurnLoyaltyPointsDataSource: DealsBurnLoyaltyPointsDataSource,
    private val campaignRemoteConfigDataSource: CampaignRemoteConfigDataSource,
    private val accountStateHolder: AccountStateHolder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val marketState: MarketStateHolder,
    private val dealsOfferBuilder: DealsOfferBuilder,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val kochavaAnalytics: KochavaAnalytics,
    private val clock: Clock,
    private val localDateFormatterWithRC: LocalDateFormatterWithRC,
    private val timeZone: TimeZone,
    private val featureToggles: FeatureToggles,
    private val crashlytics: Crashlytics,
) : DealsRepository {

    /**
     * Null means not loaded yet. fetchDeals fills it with the search result minus any offers
     * stored as removed. unreserveOffers may write back a trimmed copy instead of leaving it null.
     */
    internal var cachedDeals: List<DealsOfferSearchResponseItem>? = null
    /**
     * Filled by fetchLoyaltyPrograms. getPointsProgram reads the first PointsProgram entry from
     * it, so other program kinds in the list are never used for program ids or rewards.
     */
    internal var cachedLoyaltyPrograms: List<DealsLoyaltyProgramResponseItem>? = null
    internal var cachedLoyaltyAccounts: List<DealsLoyaltyAccountsResponseItem>? = null
    /**
     * Set only to None, when a loyalty program fetch returns nothing. It wins over remote config
     * in loyaltyType, but not over the loyalty-point tester check, and it lasts until
     * clearDealsCache.
     */
    internal var loyaltyTypeOverride: DealsLoyaltyType? = null
    internal var cachedClosestRestaurant: ClosestRestaurant? = null
    /**
     * Reused by getLoyaltyScanCode until its expiry comes within the refresh buffer.
     */
    internal var cachedLoyaltyScanCode: DealsLoyaltyCodeResponse? = null
    /**
     * An empty list counts as loaded, so getExpiringPoints does not call the server again for it
     * until the cache is cleared.
     */
    internal var cachedExpiringPoints: List<DealsExpiringPointsResponseItem>? = null

    /**
     * Every cache and the loyalty type override are reset together. As a result, loyaltyType falls
     * back to remote config until the programs are fetched again and come back empty.
     */
    override fun clearDealsCache() {
        cachedDeals = null
        cachedLoyaltyPrograms = null
        cachedLoyaltyAccounts = null
        cachedLoyaltyScanCode = null
        cachedClosestRestaurant = null
        loyaltyTypeOverride = null
        cachedExpiringPoints = null
    }

    override suspend fun fetchDeals(plexureClient: String) {
        // The cache is cleared before the checks and the network call, so a failed fetch leaves it
        // null and the next getOrFetchDeals tries again instead of serving stale offers.
        cachedDeals = null

        // The time check only runs when remote config enables it. A missing server time also ends
        // in ServerTimeMismatchException, because isLocalTimeMatchingServerTime throws on null.
        if (remoteConfigDataSource.enableServerTimeValidation && !isLocalTimeMatchingServerTime()) {
            throw ServerTimeMismatchException()
        }

        // The refactor toggle forces renewable offers into the search even when remote config
        // disables them. Only with the toggle off and the flag set are they left out.
        val includeUnburnedOffers =
            !remoteConfigDataSource.isUnburnedOffersDisabled ||
                    featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor)

        val response = dealsOffersDataSource
            .searchOffer(
                marketState.merchantId,
                shouldIncludeRenewableOffers = includeUnburnedOffers,
                plexureClient = plexureClient
            )
        // Offers the user removed through storeOfferAsRemoved stay hidden after every refetch,
        // because the filter runs against the persisted keys each time.
        val removedOfferKeys = sharedStorageDataSource.getRemovedOfferKeys()
        cachedDeals = response.offers.filter { it.offerKey !in removedOfferKeys }
    }

    override suspend fun fetchScanCodeForRedeemedOfferIfEligible(
        offer: DealsRedeemedOffer
    ): DealsRedeemedOffer {
        // Offers without a cart are returned unchanged and no scan code is generated for them.
        val cartId = offer.cartId ?: return offer
        val bufferMin = remoteConfigDataSource.scanCodeRefreshBufferInMinutes
        val token = generateScanCode(cartId)
        // The refresh time is pulled ahead by the configured buffer. For example, a token expiring
        // at 12:30 with a 5-minute buffer gives a cartRefreshTime of 12:25.
        return offer.copy(
            redemptionCode = token.token,
            cartRefreshTime = token.expiration - bufferMin.minutes,
        )
    }

    override suspend fun getExpiringPoints(): DealsExpiringPoints? {
        // Only Point markets have expiring points. Stamp and None markets always get null.
        if (loyaltyType != DealsLoyaltyType.Point) return null

        // runCatching turns any failure into null here, whether it is a failed program fetch or a
        // missing points program. The banner then shows nothing instead of an error.
        val loyaltyProgramId = runCatching { getPointsProgram(PLEXURE_CLIENT_APP).id }.getOrNull()
            ?: return null
        // An empty cached list is reused as is. Only the first entry is shown, in the order the
        // data source returned the items.
        val expiringPointsToShow = cachedExpiringPoints ?: getExpiringPointsForLoyaltyCard(loyaltyProgramId)

        return expiringPointsToShow.firstOrNull()
            ?.let { DealsExpiringPoints.from(it, localDateFormatterWithRC, timeZone) }
    }

    override fun shouldShowExpiringPoints(): Boolean {
        return !remoteConfigDataSource.shouldHideExpiringPoints
    }

    /**
     * Either the market-wide remote config flag or the per-offer hide_expire_date tag hides the
     * expiry. The two GoodThru variants below follow the same rule with their own list flags.
     */
    override fun shouldHideExpirationTimeInDealsDetails(tags: List<String>): Boolean {
        return remoteConfigDataSource.loyaltyHideExpireDate ||
                tags.contains(TAG_HIDE_EXPIRE_DATE)
    }

    override fun shouldHideGoodThruTextOnNormalDeal(tags: List<String>): Boolean =
        remoteConfigDataSource.hideExpirationTextOnNormalDealsList ||
                tags.contains(TAG_HIDE_EXPIRE_DATE)

    override fun shouldHideGoodThruTextOnStackedDeal(tags: List<String>): Boolean =
        remoteConfigDataSource.hideExpirationTextOnStackedDealsList ||
                tags.contains(TAG_HIDE_EXPIRE_DATE)

    override fun buildOfferExpirationDuration(offer: DealsDetailsItem): Duration {
        return dealsOfferBuilder.buildActiveCodeExpirationTimeDuration(offer)
    }

    /**
     * Only deals, programs and accounts count as content. The scan code and expiring points caches
     * do not affect the result.
     */
    override fun hasDealsContentCache(): Boolean {
        return cachedDeals != null && cachedLoyaltyPrograms != null && cachedLoyaltyAccounts != null
    }

    override fun getCustomerFeedbackUrl(): String? = remoteConfigDataSource.customerFeedbackUrl

    /**
     * Priority order: a loyalty-point tester always sees Point, then the override set when
     * programs came back empty, then the market type from remote config. For example, if remote
     * config says Point but the program fetch was empty, the result is None until the cache is
     * cleared.
     */
    override val loyaltyType: DealsLoyaltyType
        get() {
            if (accountStateHolder.isLoyaltyPointTester()) return DealsLoyaltyType.Point

            return loyaltyTypeOverride ?: remoteConfigDataSource.marketLoyaltyType
        }

    override val loyaltyCodeType: DealsLoyaltyCodeType
        get() = remoteConfigDataSource.loyaltyCodeType

    override val loyaltyDealsFilters: List<DealsOfferFilter>
        get() = remoteConfigDataSource.loyaltyDealsFilters

    override val loyaltyRewardsFilters: List<DealsOfferFilter>
        get() = remoteConfigDataSource.loyaltyRewardsFilters

    override val loyaltyTransactionWithinDays: Int
        get() = remoteConfigDataSource.loyaltyTransactionWithinDays

    override val hideMyPointsButton: Boolean
        get() = remoteConfigDataSource.hideMyPointsButton

    /**
     * When storage holds no counter yet, the value is 0.
     */
    override val offerRedemptionCounter: Int
        get() = sharedStorageDataSource.offersRedeemedCounter ?: 0

    override fun incrementOfferRedemptionCounter() {
        sharedStorageDataSource.incrementOffersRedeemedCounter()
    }

    override val isLsmEnabled: Boolean get() = !remoteConfigDataSource.loyaltyLocalOfferDisabled

    override fun supportsSmartWebViewUnregisteredRedemption(): Boolean =
        remoteConfigDataSource.supportsSmartWebviewUnregisteredRedemption

    override fun saveTermsAndConditions(offerKey: DealsOfferKey, termsAndConditions: String) {
        sharedStorageDataSource.saveTermsAndConditions(offerKey, termsAndConditions)
    }

    override fun getTermsAndConditions(offerKey: DealsOfferKey): String? {
        return sharedStorageDataSource.getTermsAndConditions(offerKey)
    }

    /**
     * Only the single campaign configured in remote config is recognised. Both ids must parse as
     * Int, so "12" becomes 12, while a missing or non-numeric id such as "x1" makes the whole
     * result null.
     */
    override fun getGlobalCampaignConfig(campaignId: String): GlobalCampaignData? =
        when {
            campaignId == campaignRemoteConfigDataSource.campaignId -> {
                val loyaltyId = campaignRemoteConfigDataSource.loyaltyId?.toIntOrNull() ?: return null
                val rewardId = campaignRemoteConfigDataSource.rewardId?.toIntOrNull() ?: return null
                GlobalCampaignData(
                    loyaltyId = loyaltyId,
                    rewardId = rewardId
                )
            }

            else -> null
        }

    override fun storeOfferAsRemoved(offerKey: DealsOfferKey) {
        sharedStorageDataSource.saveRemovedOfferKey(offerKey)
    }

    override fun groupStackedOffers(): Boolean = !remoteConfigDataSource.disableStackedDeals

    override val deliveryIsEnabled: Boolean get() = remoteConfigDataSource.deliveryIsEnabled

    override val orderIsEnabled: Boolean get() = remoteConfigDataSource.orderIsEnabled

    @Throws(KmmException::class)
    override suspend fun getLoyaltyScanCode(): DealsScanCodeToken {
        // The cached code is reused while its expiry is still more than the refresh buffer away.
        // With a 5-minute buffer, a code expiring in 10 minutes is reused, and one expiring in 4
        // minutes triggers a new verification code that replaces the cache.
        val codeResponse = cachedLoyaltyScanCode
            .takeIf { it != null && refreshDuration(it.expiryDate) > Duration.ZERO }
            ?: dealsConsumerDataSource.getVerificationCode().also { cachedLoyaltyScanCode = it }

        return DealsScanCodeToken(
            token = codeResponse.verificationToken,
            expiration = codeResponse.expiryDate
        )
    }

    /**
     * The flow never completes on its own and stops only when the collector cancels it. After each
     * emit it sleeps until the buffer point, so the next getLoyaltyScanCode call finds the cached
     * code due and fetches a new one.
     */
    override suspend fun getRefreshableLoyaltyScanCode(): Flow<String> = flow {
        while (true) {
            val scanCode = getLoyaltyScanCode()
            emit(scanCode.token)
            delay(refreshDuration(scanCode.expiration))
        }
    }

    @Throws(PlexureUnexpectedHttpStatusException::class)
    override suspend fun updateLoyaltyPoints(
        points: Int,
        autoActivateReward: Boolean,
        loyaltyCardId: Int,
    ): String? {
        val response = dealsConsumerDataSource.updateLoyaltyPoints(loyaltyCardId, points, autoActivateReward)
        // Only the first point creation summary is read. An empty summary gives null.
        return response.pointCreationSummary.firstOrNull()?.instanceId
    }

    @Throws(DuplicateOfferActivationException::class, PlexureUnexpectedHttpStatusException::class)
    override suspend fun activateOffer(
        offerId: Int,
        loyaltyInstanceId: String,
        plexureClient: String
    ): String {
        val request =
            DealsActivateOfferRequest(
                offerId = offerId,
            )

        // loyaltyInstanceId is passed straight through as the consumer id for the activation call.
        val activateOfferResponse = dealsConsumerDataSource.activateOffer(loyaltyInstanceId, request, plexureClient)

        // Clearing the cache makes the next deals read include the newly activated instance.
        clearDealsCache()
        return activateOfferResponse.offerUniqueInstanceId
    }

    override suspend fun getInitialPoints(): Int? {
        // Initial points only exist in Point markets.
        return if (loyaltyType == DealsLoyaltyType.Point) {
            val cardProgram = getPointsProgram(PLEXURE_CLIENT_APP)
            val initialPoints = cardProgram.initialPoints

            val customerHasLoyaltyAccount = getActiveLoyaltyAccount() != null
            // The program's initial points are offered only to customers without a points account,
            // and zero counts as none. For example, with no account and initialPoints 50 the
            // result is 50; once an account exists, or with initialPoints 0, the result is null.
            if (!customerHasLoyaltyAccount && initialPoints != 0) initialPoints else null
        } else {
            null
        }
    }

    override suspend fun getMyPointsHistory(plexureClient: String): List<DealsMyPointsItem> {
        // Only None returns early. Stamp markets continue to getPointsProgram, which throws
        // ContentConfigurationException when no points program is cached after the fetch.
        if (loyaltyType == DealsLoyaltyType.None) return emptyList()

        val withinDays = remoteConfigDataSource.loyaltyTransactionWithinDays
        // The history window is counted back from the injected clock. With
        // loyaltyTransactionWithinDays = 30, entries requested in the last 30 days are asked for.
        val fromDate = clock.now() - withinDays.days
        val loyaltyProgramId = getPointsProgram(PLEXURE_CLIENT_APP).id
        val history = dealsConsumerDataSource.getPointsHistory(
            loyaltyProgramId,
            fromDate,
            null,
            plexureClient
        ).sortedByDescending { it.dateRequested }

        // Items arrive sorted newest first. mapNotNull drops any entry that DealsMyPointsItem.from
        // cannot turn into an item, and the toggle decides whether the point event type is read
        // from the API response.
        val list = history.mapNotNull {
            DealsMyPointsItem.from(
                pointsResponseItem = it,
                formatter = localDateFormatterWithRC,
                timeZone = timeZone,
                enableReadingPointEventFromAPI = featureToggles.isFeatureEnabled(
                    FeatureToggle.EnableHistoryAPIPointType
                )
            )
        }

        // Expired entries are removed only when remote config asks for it. Otherwise they stay in
        // the list.
        return if (remoteConfigDataSource.hideExpiredPoints) {
            list.filterNot { it.isExpired }
        } else {
            list
        }
    }

    override suspend fun getConsumerCarts(
        applicationType: DealsApplicationType,
        includeInactive: Boolean
    ): List<DealsConsumerCart> {
        return dealsOffersDataSource.getConsumerCarts(applicationType, includeInactive)
            .map { response ->
                DealsConsumerCart.from(response)
            }
    }

    @Throws(KmmException::class)
    override suspend fun getRedeemedOffersForOffersPlugin(): List<DealsRedeemedOfferForOfferPlugin> {
        // The redeemed offers for the plugin are requested with the webview client identifier, not
        // the app one.
        return dealsConsumerDataSource
            .getRedeemedOffers(PLEXURE_CLIENT_WEBVIEW)
            .map { response ->
                DealsRedeemedOfferForOfferPlugin.from(
                    data = response,
                )
            }
    }

    override suspend fun getRedeemedNotBurntDeals(): List<DealsRedeemedOffer> {
        // An offer counts as redeemed but not burnt when it is in either the RedeemedNotBurnt or
        // the InCart state. Third-party offers and activated MOP offers are left out.
        return getOrFetchDeals()
            .filter {
                it.offerState == DealsOfferSearchResponseBaseItem.OfferState.RedeemedNotBurnt ||
                        it.offerState == DealsOfferSearchResponseBaseItem.OfferState.InCart
            }
            .filterNot { it.contentTags.isThirdPartyOffer }
            .filterNot { it.isActivatedMop() }
            .map {
                DealsRedeemedOffer.from(
                    it,
                    loyaltyCodeType,
                    imageUrlBuilder,
                    dealsOfferBuilder.buildActiveCodeExpirationTime(it)
                )
            }
    }

    override suspend fun getOfferInStoreState(offer: DealsRedeemedOffer): OfferInStoreResult {
        // first throws NoSuchElementException when no in-store cart, active or inactive, has the
        // offer's cart id.
        val carts = getConsumerCarts(applicationType = DealsApplicationType.InStore, includeInactive = true)
            .first { it.id == offer.cartId }

        return OfferInStoreResult.from(cart = carts, offerKey = offer.offerKey)
    }

    override suspend fun getDealsList(): List<DealsListItem.Deal> {
        // Plain offers are kept, plus rewards tagged as hidden loyalty card rewards. Respawning
        // offers and offers whose active code has expired are dropped before mapping.
        val deals = getOrFetchDeals()
            .filter { it.offerType == DealsOfferSearchResponseBaseItem.OfferType.Offer || it.contentTags.isHiddenLoyaltyCardReward }
            .filter { it.offerState != DealsOfferSearchResponseBaseItem.OfferState.Respawning }
            .filterNot { dealsOfferBuilder.hasDealsActiveCodeExpired(it) }
            .map { DealsListItem.Deal.from(it, dealsOfferBuilder.isDealExpiringSoon(it.endDate), null, it.dealsOfferStatus()) }

        // Sizable pairs are merged after mapping, so the merge works on list items and not on
        // search responses.
        return mergeSizableOffers(deals)
    }

    override suspend fun getDealsOfferDetails(offerKey: DealsOfferKey): DealsDetailsItem? {
        // A key counts as a loyalty reward when its offer id matches a reward in the points
        // program. In non-loyalty markets the reward list is empty, so every key takes the deals
        // path.
        val loyaltyReward = getLoyaltyRewards().firstOrNull { loyaltyReward ->
            offerKey.offerId == loyaltyReward.id
        }

        return when {
            // An activated instance of a loyalty reward
            loyaltyReward != null && offerKey.offerInstanceUniqueId != null -> {
                // For an activated reward instance, the details come from the offer endpoint for
                // that instance, while the expiring-soon flag uses the reward's redeemable end
                // date.
                val offerSearchDetail = fetchOfferDetails(offerKey)

                DealsDetailsItem.Reward.fromRewardInstance(
                    rewardDetails = offerSearchDetail,
                    reward = loyaltyReward,
                    loyaltyCodeType = loyaltyCodeType,
                    isExpiringSoon = dealsOfferBuilder.isDealExpiringSoon(loyaltyReward.redeemableEndDate),
                    expirationTime = dealsOfferBuilder.buildActiveCodeExpirationTime(offerSearchDetail),
                )
            }

            // A loyalty reward without an instance
            loyaltyReward != null -> {
                // Only activated instances of this reward are passed along. getRewardDetails also
                // resolves its sizable counterpart once.
                val dealsRewards = getOrFetchDeals().filter { deal ->
                    deal.offerKey.offerId == offerKey.offerId && deal.isActivated()
                }
                getRewardDetails(loyaltyReward, dealsRewards, isSizeableMappingNeeded = true)
            }

            // Look the offer up in the deals
            else -> {
                // An empty instance id is treated like a missing one, and the deal is then found
                // by offer id alone. Otherwise the exact instance is matched.
                val offerSearchItem = if (offerKey.offerInstanceUniqueId.isNullOrEmpty()) {
                    getOrFetchDeals().firstOrNull { offerKey.offerId == it.offerKey.offerId }
                } else {
                    getOrFetchDeals().firstOrNull { it.offerKey.offerInstanceUniqueId == offerKey.offerInstanceUniqueId }
                }

                when {
                    // Deals and hidden loyalty card rewards, not regular rewards
                    offerSearchItem != null &&
                            (offerSearchItem.offerType != DealsOfferSearchResponseBaseItem.OfferType.Reward ||
                                    offerSearchItem.contentTags.isHiddenLoyaltyCardReward) -> getDealDetails(
                        offerSearchItem, isSizable = true
                    )

                    else -> null
                }
            }
        }
    }

    override suspend fun getRewardList(): List<DealsListItem.Reward> {
        // Each reward's status comes from its activated instance with the earliest end date,
        // because getRewardInstances sorts by endDate in ascending order. After the first call,
        // the deals come from the cache.
        return getLoyaltyRewards()
            .map { loyaltyReward ->
                val activeRewardStatus = getRewardInstances(loyaltyReward.id)
                    .firstOrNull { it.isActivated() }
                    ?.dealsOfferStatus()

                DealsListItem.Reward.fromReward(
                    loyaltyReward,
                    dealsOfferBuilder.isDealExpiringSoon(loyaltyReward.redeemableEndDate),
                    false,
                    activeRewardStatus,
                    null
                )
            }
            .let { mergeSizableOffers(it) }
    }

    override suspend fun getAlreadyPurchasedRewards(): List<DealsListItem.Reward> {
        // Purchased rewards are listed as instances with the purchased flag set to true. Hidden
        // loyalty card rewards and respawning instances are excluded.
        return getOrFetchDeals()
            .filter { it.isAlreadyPurchasedReward && !it.contentTags.isHiddenLoyaltyCardReward && it.offerState != DealsOfferSearchResponseBaseItem.OfferState.Respawning }
            .map {
                DealsListItem.Reward.fromRewardInstance(
                    it,
                    dealsOfferBuilder.isDealExpiringSoon(it.endDate),
                    true,
                    null
                )
            }
    }

    override suspend fun hasActiveReward(offerId: Int): Boolean {
        // Only a Reward-type instance in the RedeemedNotBurnt state counts. InCart instances or
        // deals with the same id do not.
        return getOrFetchDeals().any {
            it.offerKey.offerId == offerId &&
                    it.offerType == DealsOfferSearchResponseBaseItem.OfferType.Reward &&
                    it.offerState == DealsOfferSearchResponseBaseItem.OfferState.RedeemedNotBurnt
        }
    }

    override suspend fun generateScanCode(cartId: String): DealsScanCodeToken {
        // The merchant id is sent as a string to scope the generated token.
        return dealsOffersDataSource
            .generateScanCode(cartId, marketState.merchantId.toString())
            .let {
                DealsScanCodeToken(
                    token = it.token,
                    expiration = it.expiration
                )
            }
    }

    @Throws(
        ContentConfigurationException::class,
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class
    )
    override suspend fun reserveOffer(offerKey: DealsOfferKey): DealsReservedOffer? {
        val dealsItem = getDealsOfferDetails(offerKey = offerKey)

        // Rewards that return unburned cannot be reserved. require throws IllegalArgumentException
        // with this message.
        require(dealsItem !is DealsDetailsItem.Reward || !dealsItem.isReturnUnburned) {
            "Not supported. Already redeemed for scan in restaurant"
        }

        // A reward that is not yet purchased is activated first so that an instance exists to
        // reserve. The ?: only applies when the details lookup returned null, because
        // activateAndGetOffer never returns null.
        val deal = when {
            dealsItem is DealsDetailsItem.Reward && !dealsItem.isAlreadyPurchasedReward -> activateAndGetOffer(offerKey)
            else -> dealsItem
        } ?: throw ContentDoesntExistException("offerkey that was tried to reserve, cannot be matched with any known offer")

        // MOP reservation needs extendedData, and both a null and an empty value are rejected
        // before any reservation call.
        if (deal.extendedData.isNullOrEmpty()) {
            throw ContentConfigurationException("No extendedData, deal not correctly configured for MOP 1")
        }

        // With the toggle off, the old reservation call is used. It gives null when the response
        // has no reserve id, and the cart id is then always null.
        return if (!featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor)) {
            dealsOffersDataSource.reserveOffer(deal.offerKey, deal.isReward || deal.contentTags.isHiddenLoyaltyCardReward)
                .offers.firstOrNull()?.offerReserveId?.let { DealsReservedOffer(it, null) }
        } else {
            // Hidden loyalty card rewards are reserved as rewards, even though the lists show them
            // as deals.
            dealsOffersDataSource.createReservation(
                offerKey = deal.offerKey,
                isReward = deal.isReward || deal.contentTags.isHiddenLoyaltyCardReward,
                type = DealsApplicationType.Mop
            ).let { DealsReservedOffer(it.reservationId, it.cartId) }
        }
            ?.also {
                // The cache is cleared only when a reservation came back. A null result from the
                // old path leaves the cache untouched.
                clearDealsCache()
            }
    }

    override suspend fun unreserveOffers(offersToUnreserve: List<DealToUnreserve>, isAllItems: Boolean) {
        coroutineScope {
            // The cache is updated locally on a copy: an entry is dropped if its reservation id
            // matches, or, when isAllItems is set, if any of its active carts has the given cart
            // id. For example, with cached A (reservation 1) and B (reservation 2), unreserving
            // reservation 1 leaves [B].
            val update = cachedDeals?.toMutableList()?.apply {
                offersToUnreserve.forEach { dealToCompare ->
                    removeAll {
                        it.offerReservation?.id == dealToCompare.offerReserveId ||
                                (isAllItems && it.activeCarts.any { cart -> cart.cartId == dealToCompare.cartId })
                    }
                }
            }

            // The clear also drops the programs, accounts and other caches. Only the trimmed deals
            // list is written back afterwards.
            clearDealsCache()

            // When an all-items unreserve empties the list, the cache stays null, so the next read
            // fetches from the server instead of showing nothing.
            update?.takeUnless { isAllItems && it.isEmpty() }?.also { cachedDeals = it }
            // The remote calls run one by one after the cache is already updated. If a call
            // throws, the cache still shows the offer as removed and the remaining entries are not
            // processed.
            offersToUnreserve.forEach {
                if (featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor)) {
                    // In the refactor path, entries without a cart id are skipped, because
                    // deleteReservation needs one.
                    it.cartId?.let { cartId -> dealsOffersDataSource.deleteReservation(cartId, it.offerReserveId) }
                } else {
                    dealsOffersDataSource.unreserveOffers(
                        offerReserveIds = listOf(it.offerReserveId),
                    )
                }
            }
        }
    }

    override suspend fun unreserveInStoreOffer(reservation: InStoreReservation) {
        // A single in-store reservation is released by its own reservation id only, never the
        // whole cart.
        unreserveOffers(
            offersToUnreserve = listOf(DealToUnreserve(reservation.reservationId, reservation.cartId)),
            isAllItems = false
        )
    }

    @Throws(
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class,
        DoubleAccountRedeemException::class
    )
    override suspend fun redeemOffer(offer: DealsDetailsItem): DealsOfferKey {
        // The toggle picks the reservation-based flow or the older direct redemption. The cache
        // clear and the analytics in also run only when that call returns without throwing.
        return if (featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor)) {
            redeemOfferWithReservation(offer = offer)
        } else {
            redeemDeal(offer = offer)
        }.also {
            // Update search offers cache
            clearDealsCache()
            firebaseAnalytics.logEvent("redeem_offer") {
                param("item_id", offer.offerKey.offerId.toString())
            }

            // The Kochava event sends an empty category when the offer has none.
            mapOf(
                "Offer ID" to offer.offerKey.offerId.toString(),
                "Category" to offer.categoryName.orEmpty()
            ).also { kochavaAnalytics.logEvent("Redeemed_Offer", it) }
        }
    }

    @Throws(
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class,
        DoubleAccountRedeemException::class
    )
    private suspend fun redeemDeal(offer: DealsDetailsItem): DealsOfferKey {
        // The branch order matters. Rewards that return unburned and edge-case rewards skip
        // activation, other rewards are activated before redeeming, and renewable deals get an
        // unburned scan code instead of a redeem call.
        return when {
            offer is DealsDetailsItem.Reward && offer.isReturnUnburned -> {
                dealsOffersDataSource.generateUnburnedScanCode(offerKey = offer.offerKey)
                offer.offerKey
            }

            offer is DealsDetailsItem.Reward && offer.isEdgeCase -> {
                dealsConsumerDataSource.redeemOffer(offer.offerKey)
                offer.offerKey
            }

            offer is DealsDetailsItem.Reward -> {
                // The key of the newly activated instance is what gets redeemed and returned, so
                // callers can find that instance rather than the bare reward.
                val activeOffer = activateAndGetOffer(offer.offerKey)
                dealsConsumerDataSource.redeemOffer(activeOffer.offerKey)
                activeOffer.offerKey
            }

            offer.status == DealsOfferStatus.Renewable -> {
                dealsOffersDataSource.generateUnburnedScanCode(offerKey = offer.offerKey)
                offer.offerKey
            }

            else -> {
                dealsConsumerDataSource.redeemOffer(offer.offerKey)
                offer.offerKey
            }
        }
    }

    @Throws(
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class,
        DoubleAccountRedeemException::class
    )
    private suspend fun redeemOfferWithReservation(offer: DealsDetailsItem): DealsOfferKey {
        // Rewards that are neither ShowAndGo nor third-party get an in-store reservation. They are
        // activated first unless already purchased, and the reservation result itself is
        // discarded.
        return if (offer is DealsDetailsItem.Reward &&
            offer.redemptionCodeType != DealsLoyaltyCodeType.ShowAndGo &&
            !offer.contentTags.isThirdPartyOffer
        ) {
            val activeOffer = if (offer.isAlreadyPurchasedReward) offer else activateAndGetOffer(offer.offerKey)
            dealsOffersDataSource.createReservation(
                offerKey = activeOffer.offerKey,
                isReward = true,
                type = DealsApplicationType.InStore,
            )
            activeOffer.offerKey
        } else if (
            offer is DealsDetailsItem.Deal &&
            offer.redemptionCodeType != DealsLoyaltyCodeType.ShowAndGo &&
            !offer.contentTags.isThirdPartyOffer
        ) {
            // Deals take the same reservation route, but with the merchant id as the token scope
            // and isReward set to false.
            dealsOffersDataSource.createReservation(
                offerKey = offer.offerKey,
                isReward = false,
                type = DealsApplicationType.InStore,
                tokenGenerationScope = marketState.merchantId.toString(),
            )
            offer.offerKey
        } else if (offer is DealsDetailsItem.Reward) {
            val activeOffer = if (offer.isAlreadyPurchasedReward) offer else activateAndGetOffer(offer.offerKey)
            dealsConsumerDataSource.redeemOffer(activeOffer.offerKey)
            activeOffer.offerKey
        } else {
            dealsConsumerDataSource.redeemOffer(offer.offerKey)
            offer.offerKey
        }
    }

    override suspend fun burnLoyaltyPoints(points: Int) {
        // The program id is looked up with the webview client. If programs were already cached
        // through the app client, the cached list is used instead.
        val loyaltyProgramId = getPointsProgram(PLEXURE_CLIENT_WEBVIEW).id
        dealsBurnLoyaltyPointsDataSource.burnLoyaltyPoints(points = points, loyaltyCardId = loyaltyProgramId)
        clearDealsCache()
    }

    override suspend fun hasReachedPointsLimit(): Boolean {
        // Markets without Point loyalty get null points and therefore false. For example, with a
        // limit of 1000, a balance of 1000 reaches it and 999 does not.
        val pointsLimit = remoteConfigDataSource.expirePointsLimit
        val currentPoints = getActiveLoyaltyPoints()
        return currentPoints != null && currentPoints >= pointsLimit
    }

    override suspend fun hasReachedCloseToLimitThreshold(): Boolean {
        val pointsLimit = remoteConfigDataSource.expirePointsLimit
        val currentPoints = getActiveLoyaltyPoints()
        val nearThreshold = remoteConfigDataSource.expirePointsApproachingLimitThreshold
        // The threshold is counted back from the limit, and a balance at or over the limit also
        // counts. For example, with limit 1000 and threshold 100, 900 points gives true and 899
        // gives false.
        return currentPoints != null && currentPoints >= pointsLimit - nearThreshold
    }

    override suspend fun hasExpiringPoints(): Boolean {
        val expiringPoints = getExpiringPoints() ?: return false
        val withinDays = remoteConfigDataSource.expirePointsWithinDays
        val threshold = remoteConfigDataSource.expirePointsThreshold
        // inWholeDays rounds toward zero, so 3.5 days left counts as 3. A past expiry gives a
        // negative number, which also passes the within-days check.
        val daysUntilExpiration = (expiringPoints.expirationDate - clock.now()).inWholeDays
        // For example, with withinDays 7, threshold 50 and 60 points expiring in 3 days, the
        // result is true; with 40 points it is false.
        return daysUntilExpiration <= withinDays && expiringPoints.points >= threshold
    }

    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class
    )
    override suspend fun getAllLoyaltyPoints(
        filterByLoyaltyIds: List<Int>?,
        plexureClient: String,
        forceRefresh: Boolean
    ): List<Int>? {
        // Programs are refetched before accounts, because the account fetch reads the program id
        // through getPointsProgram and would otherwise use the old cached program.
        if (forceRefresh) {
            fetchLoyaltyPrograms(plexureClient = plexureClient)
        }
        if (forceRefresh) {
            fetchLoyaltyAccounts(plexureClient = plexureClient)
        }
        // A null filter keeps every account. The result is a points balance for points accounts
        // and a stamp count for stamp accounts, in account order, and null only when the accounts
        // cache is still null.
        return getLoyaltyAccounts(
            plexureClient = plexureClient
        )?.filter { filterByLoyaltyIds == null || filterByLoyaltyIds.contains(it.programId) }
            ?.map {
                when (it) {
                    is DealsLoyaltyAccountsResponseItem.PointsAccount -> it.pointsBalance
                    is DealsLoyaltyAccountsResponseItem.StampAccount -> it.stampCount
                }
            }
    }

    override suspend fun getActiveLoyaltyPoints(forceRefresh: Boolean, plexureClient: String): Int? {
        // Only Point markets return a balance. A customer without a points account gets 0, and
        // other markets get null.
        return if (loyaltyType == DealsLoyaltyType.Point) {
            if (forceRefresh) {
                // A forced refresh reloads only the accounts. The program used for the lookup
                // still comes from the cache.
                fetchLoyaltyAccounts(plexureClient)
            }

            getActiveLoyaltyAccount(plexureClient)?.pointsBalance ?: 0
        } else {
            null
        }
    }

    override suspend fun getPointsActionCardAndBannerContent(): ActionCardContent? {
        // The three flags each load points or expiring points on their own, so the expiring points
        // data is read through the cache several times.
        val expiringPoints = getExpiringPoints()
        val isExpiringPointsEnabled = hasExpiringPoints()
        val hasMaxExpirePoints = hasReachedPointsLimit()
        val nearLimitPoints = hasReachedCloseToLimitThreshold()

        // The combined cases are checked first because hasReachedCloseToLimitThreshold is also
        // true at the limit. For example, points that are both expiring and at the limit pick the
        // combined limit phrase and not the near-limit one.
        val bodyStringData = when {
            hasMaxExpirePoints && isExpiringPointsEnabled -> Pair(
                PhraseKeys.LOYALTY_HAS_EXPIRING_POINTS_AND_REACHED_THE_LIMIT,
                null
            )

            nearLimitPoints && isExpiringPointsEnabled -> Pair(
                PhraseKeys.LOYALTY_HAS_EXPIRING_POINTS_AND_CLOSE_TO_THE_LIMIT,
                null
            )

            isExpiringPointsEnabled -> {
                // Only this branch needs the expiring points data, to fill the date and amount
                // placeholders of the phrase.
                expiringPoints ?: return null
                Pair(
                    PhraseKeys.LOYALTY_HAS_EXPIRING_POINTS,
                    mapOf(
                        "date" to expiringPoints.formattedExpirationDate,
                        "amount" to expiringPoints.points
                    )
                )
            }

            hasMaxExpirePoints -> Pair(PhraseKeys.LOYALTY_HAS_REACHED_POINTS_LIMIT, null)

            nearLimitPoints -> Pair(PhraseKeys.LOYALTY_HAS_REACHED_CLOSE_TO_THE_LIMIT, null)

            else -> return null
        }

        // This block must keep the same order as the phrase block above, so that the analytics id
        // describes the same case as the text shown.
        val analyticsKey = when {
            hasMaxExpirePoints && isExpiringPointsEnabled -> AnalyticsParameters.ContentId.POINTS_CARD_LIMIT_AND_HAS_POINTS
            nearLimitPoints && isExpiringPointsEnabled -> AnalyticsParameters.ContentId.POINTS_CARD_HAS_POINTS_AND_CLOSE_TO_LIMIT
            isExpiringPointsEnabled -> AnalyticsParameters.ContentId.POINTS_CARD_EXPIRING
            hasMaxExpirePoints -> AnalyticsParameters.ContentId.POINTS_CARD_LIMIT
            nearLimitPoints -> AnalyticsParameters.ContentId.POINTS_CARD_CLOSE_TO_LIMIT
            else -> return null
        }

        return ActionCardContent(bodyStringData, analyticsKey)
    }

    @Throws(ServerTimeMismatchException::class)
    internal suspend fun isLocalTimeMatchingServerTime(): Boolean {
        // A missing server time throws instead of returning false, so fetchDeals fails the same
        // way for both cases.
        val serverTime = dealsTimeDataSource.getServerTime()?.currentTime
            ?: throw ServerTimeMismatchException()
        val tolerance = remoteConfigDataSource.loyaltyServerTimeToleranceMinute.minutes
        val currentTime = clock.now()
        // The absolute difference counts a device clock that runs ahead the same as one that runs
        // behind. For example, with a 5-minute tolerance, a device 3 minutes behind passes and one
        // 6 minutes ahead fails.
        val localDeviceTimeDiff = currentTime.minus(serverTime).absoluteValue

        return localDeviceTimeDiff <= tolerance
    }

    override val dealsOnboardingSlides: List<DealsLoyaltySlide>
        get() = remoteConfigDataSource.dealsOnboardingSlides

    /**
     * Replaces the sizable offers in [deals] with their merged form.
     */
    private fun <T : DealsListItem> mergeSizableOffers(deals: List<T>): List<T> {
        // Only items carrying a sizable tag go to the merge. The builder then puts the merged
        // entries in place of the originals within the full list.
        return deals.filter { it.contentTags.sizableOfferTag != null }
            .let { sizeableOffers ->
                dealsOfferBuilder.replaceOriginalOffersWithSizable(
                    offers = deals,
                    sizableOffers = dealsOfferBuilder.mergeSizableOfferSearchOffers(sizeableOffers)
                )
            }
    }

    internal suspend fun getLoyaltyAccounts(
        plexureClient: String = PLEXURE_CLIENT_APP,
    ): List<DealsLoyaltyAccountsResponseItem>? {
        // The client argument only matters for the fetch. Once the accounts are cached, they are
        // returned whichever client asks.
        if (cachedLoyaltyAccounts == null) {
            fetchLoyaltyAccounts(
                plexureClient = plexureClient
            )
        }
        return cachedLoyaltyAccounts
    }

    internal suspend fun getActiveLoyaltyAccount(
        client: String = PLEXURE_CLIENT_APP,
    ): DealsLoyaltyAccountsResponseItem.PointsAccount? {
        // Only the first points account is used. Stamp accounts are never returned from here.
        return getLoyaltyAccounts(
            plexureClient = client
        )?.filterIsInstance<DealsLoyaltyAccountsResponseItem.PointsAccount>()?.firstOrNull()
    }

    private suspend fun getPointsProgram(plexureClient: String): DealsLoyaltyProgramResponseItem.PointsProgram {
        // Programs are fetched only when none are cached. An empty fetch also sets the loyalty
        // type override to None before the throw below.
        if (cachedLoyaltyPrograms == null) {
            fetchLoyaltyPrograms(plexureClient = plexureClient)
        }
        return cachedLoyaltyPrograms?.filterIsInstance<DealsLoyaltyProgramResponseItem.PointsProgram>()?.firstOrNull()
            ?: throw ContentConfigurationException("No cached loyalty program found after fetching")
    }

    private suspend fun getExpiringPointsForLoyaltyCard(
        loyaltyCardId: Int
    ): List<DealsExpiringPointsResponseItem> {
        // Cap to 30 days.
        val expiringPointsInDays = remoteConfigDataSource.expiringPointsInDays.coerceIn(1, 30)

        val cacheExpiringPoints = dealsConsumerDataSource.getExpiringPoints(
            loyaltyCardId = loyaltyCardId,
            expiringWithinDays = expiringPointsInDays
        )
            .filter { it.loyaltyCardId == loyaltyCardId }

        cachedExpiringPoints = cacheExpiringPoints
        return cacheExpiringPoints
    }

    private suspend fun getRewardInstances(loyaltyRewardId: Int): List<DealsOfferSearchResponseItem> {
        // Instances of one reward are ordered by end date, earliest first, which getRewardList
        // relies on when it picks the first activated one.
        return getOrFetchDeals()
            .filter { it.offerKey.offerId == loyaltyRewardId }
            .sortedBy { it.endDate }
    }

    private suspend fun getOrFetchDeals(): List<DealsOfferSearchResponseItem> {
        // fetchDeals either fills the cache or throws. The IllegalStateException covers the case
        // where the cache is still null afterwards.
        if (cachedDeals == null) fetchDeals()
        return cachedDeals ?: throw IllegalStateException("failed to fetch deals content")
    }

    private suspend fun fetchLoyaltyAccounts(
        plexureClient: String,
    ) {
        coroutineScope {
            // The program id has to be known first, so a cold cache triggers a program fetch with
            // the same client before the accounts are requested.
            cachedLoyaltyAccounts =
                dealsLoyaltyDataSource.getLoyaltyAccounts(getPointsProgram(plexureClient).id, marketState.merchantId, plexureClient = plexureClient)
        }
    }

    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class
    )
    private suspend fun fetchLoyaltyPrograms(plexureClient: String) {
        cachedLoyaltyPrograms = dealsLoyaltyDataSource.getLoyaltyPrograms(marketState.merchantId, plexureClient = plexureClient)
        // Both a null and an empty program list switch the market to None. A later non-empty fetch
        // does not clear an override that was set earlier.
        if (cachedLoyaltyPrograms.isNullOrEmpty()) {
            loyaltyTypeOverride = DealsLoyaltyType.None
        }
    }

    private suspend fun getLoyaltyRewards(): List<DealsLoyaltyRewardResponseItem> {
        // Markets without loyalty have no rewards
        if (loyaltyType == DealsLoyaltyType.None) return emptyList()
        // A failed program fetch or a missing points program becomes an empty reward list instead
        // of an error.
        return runCatching { getPointsProgram(PLEXURE_CLIENT_APP).rewards }.getOrNull() ?: emptyList()
    }

    private suspend fun fetchRewardDetails(rewardId: Int): DealsLoyaltyRewardDetailsResponse {
        // check throws IllegalStateException in markets without loyalty, before any network call
        // is made.
        check(loyaltyType != DealsLoyaltyType.None) { "Fetch Reward detail can not be done in non Loyalty market" }
        val merchantId = marketState.merchantId
        val programId = getPointsProgram(PLEXURE_CLIENT_APP).id

        return dealsLoyaltyDataSource.getRewardsDetails(
            marketId = merchantId,
            loyaltyProgramId = programId,
            rewardId = rewardId
        )
    }

    @Throws(
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class
    )
    internal suspend fun activateAndGetOffer(
        offerKey: DealsOfferKey
    ): DealsDetailsItem.Reward {

        // Activation needs the customer's points account id. Without one, this throws
        // IllegalStateException before any remote call.
        val activeLoyaltyAccountId = getActiveLoyaltyAccount()?.id
            ?: throw IllegalStateException("cannot activate an offer when no loyalty account exists")

        // The reward is looked up in the cached points program before activation, so an unknown
        // reward id fails without activating anything.
        val loyaltyReward = getLoyaltyRewards().firstOrNull { it.id == offerKey.offerId }
            ?: throw ContentDoesntExistException("Cannot find the reward in offer search after activation")

        val request = DealsActivateOfferRequest(offerId = offerKey.offerId)

        val offerUniqueInstanceId = dealsConsumerDataSource
            .activateOffer(activeLoyaltyAccountId, request)
            .offerUniqueInstanceId

        // The cache is cleared right after activation so later reads include the new instance,
        // even if the detail fetch below fails.
        clearDealsCache()

        firebaseAnalytics.logEvent("spend_virtual_currency") {
            param("item_id", loyaltyReward.id.toString())
        }

        // The details are fetched for the new instance by copying its unique id into the key.
        val offerDetails = fetchOfferDetails(
            offerKey.copy(offerInstanceUniqueId = offerUniqueInstanceId)
        )

        return DealsDetailsItem.Reward.fromRewardInstance(
            rewardDetails = offerDetails,
            reward = loyaltyReward,
            loyaltyCodeType = loyaltyCodeType,
            isExpiringSoon = dealsOfferBuilder.isDealExpiringSoon(loyaltyReward.redeemableEndDate),
            expirationTime = dealsOfferBuilder.buildActiveCodeExpirationTime(offerDetails)
        )
    }

    private suspend fun fetchOfferDetails(offerKey: DealsOfferKey): DealsOfferSearchDetailsResponse {
        // This uses the same renewable-offer rule as fetchDeals, so detail lookups and searches
        // agree on which offers exist.
        val includeUnburned = !remoteConfigDataSource.isUnburnedOffersDisabled ||
                featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor)

        return dealsOffersDataSource
            .getOfferById(
                offerKey = offerKey,
                marketId = marketState.merchantId,
                shouldIncludeRenewableOffers = includeUnburned,
            )
            .copy(offerInstanceId = offerKey.offerInstanceUniqueId)
    }

    private suspend fun getDealDetails(
        offerSearchDetail: DealsOfferSearchResponseItem,
        isSizable: Boolean, // To avoid infinite loop
    ): DealsDetailsItem.Deal {
        // When isSizable is true, the counterpart is mapped with false, so the recursion stops
        // after one level: A includes B, but B does not include A.
        val details = fetchOfferDetails(offerSearchDetail.offerKey)

        return DealsDetailsItem.Deal.from(
            dealDetails = details,
            isExpiringSoon = dealsOfferBuilder.isDealExpiringSoon(offerSearchDetail.endDate),
            loyaltyCodeType = loyaltyCodeType,
            matchingSizableOffer = if (isSizable) getMatchingSizeableOffer(offerSearchDetail)?.let { getDealDetails(it, false) } else null,
            expirationTime = dealsOfferBuilder.buildActiveCodeExpirationTime(offerSearchDetail),
        )
    }

    private suspend fun getRewardDetails(
        loyaltyReward: DealsLoyaltyRewardResponseItem,
        dealsRewards: List<DealsOfferSearchResponseItem>?,
        // To avoid infinite loop: the matching reward is mapped without its own match
        isSizeableMappingNeeded: Boolean,
    ): DealsDetailsItem.Reward {
        // The reward details are always fetched from the server. The counterpart is mapped with no
        // instances and no counterpart of its own, and the expiration time comes from the first
        // instance passed in, if there is one.
        return DealsDetailsItem.Reward.fromRewardCarousel(
            rewardDetails = fetchRewardDetails(loyaltyReward.id),
            reward = loyaltyReward,
            rewardInstances = dealsRewards,
            loyaltyCodeType = loyaltyCodeType,
            isExpiringSoon = dealsOfferBuilder.isDealExpiringSoon(loyaltyReward.redeemableEndDate),
            expirationTime = dealsRewards
                ?.firstOrNull()
                ?.let { dealsOfferBuilder.buildActiveCodeExpirationTime(it) },
            matchingSizableOffer = if (isSizeableMappingNeeded) getMatchingSizeableOffer(loyaltyReward)?.let { getRewardDetails(it, null, false) } else null
        )
    }

    /**
     * Finds the deal that is the sizable counterpart of the given deal
     */
    internal suspend fun getMatchingSizeableOffer(deal: DealsOfferSearchResponseItem): DealsOfferSearchResponseItem? {
        // Non-sizable deals return null right away. Otherwise the first cached deal tagged with
        // the opposite size is returned.
        val matchingTag = buildMatchingSizeableTag(deal.contentTags) ?: return null
        return getOrFetchDeals().firstOrNull {
            it.contentTags.contains(matchingTag)
        }
    }

    /**
     * Finds the loyalty reward that is the sizable counterpart of the given reward
     */
    internal suspend fun getMatchingSizeableOffer(reward: DealsLoyaltyRewardResponseItem): DealsLoyaltyRewardResponseItem? {
        // This looks only among the points program's rewards, not the deals list.
        val matchingTag = buildMatchingSizeableTag(reward.contentTags) ?: return null

        return getLoyaltyRewards().firstOrNull {
            it.contentTags.contains(matchingTag)
        }
    }

    /**
     * Shared logic for getMatchingSizeableOffer
     */
    internal fun buildMatchingSizeableTag(contentTags: List<String>): String? {
        // The part of the sizable tag before the first underscore is kept and the size suffix is
        // flipped. For example, if the tags count as regular and the sizable tag is
        // "meal_regular", the result is "meal_large"; otherwise it is "meal_regular".
        return when {
            // If list is not sizable offer. Short circuit to avoid unecessary operations
            contentTags.isSizableOffer.not() -> return null
            // Do opposite of what ever is being passed in
            else -> contentTags.sizableOfferTag
                ?.split("_")
                ?.firstOrNull()
                .let { offerCode ->
                    if (contentTags.isRegularSizableOffer) "${offerCode}_large" else "${offerCode}_regular"
                }
        }
    }

    private fun refreshDuration(expiryDate: Instant): Duration {
        // The wait is the time left before expiry minus the buffer, never below zero. For example,
        // with a 3-minute buffer, a code expiring in 10 minutes waits 7 minutes, and one expiring
        // in 2 minutes, or already expired, waits 0.
        val remainingTill = expiryDate - clock.now()
        return (remainingTill - remoteConfigDataSource.scanCodeRefreshBufferInMinutes.minutes)
            .coerceAtLeast(Duration.ZERO)
    }


    /**
     * These client identifiers are passed to the data sources. The app client is the default for
     * most lookups, while the webview client is used for the offers plugin's redeemed offers and
     * for burning points.
     */
    companion object {
        private const val PLEXURE_CLIENT_APP = "app"
        private const val PLEXURE_CLIENT_WEBVIEW = "webview"
        private const val TAG_HIDE_EXPIRE_DATE = "hide_expire_date"
    }
}
