/*
 * Serves home-screen advertising content by fetching one list from the API data source, splitting
 * it by placement code into news content, action cards and bonus banners, and caching the result
 * in memory. The suspend getters fill that cache on first use, then filter it against seen flags
 * stored per id in shared storage, while remote config supplies the countdown timer, card limits
 * and switches. Clearing the cache, with or without the force flag, makes the next getter fetch
 * again, and the force flag reaches the API on that one fetch only. The remaining methods decide
 * when the points card and user review card may appear by comparing stored timestamps and
 * interaction types against the injected clock.
 */
package com.ralnotra.repository.advertisement

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.repository.advertisement.datasources.AdvertisementApiDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementRemoteConfigDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementSharedStorageDataSource
import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse.PlacementCode
import com.ralnotra.repository.advertisement.models.AdvertisementActionCard
import com.ralnotra.repository.advertisement.models.AdvertisementApiContent
import com.ralnotra.repository.advertisement.models.AdvertisementBonusBanner
import com.ralnotra.repository.advertisement.models.AdvertisementInteractionType
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.advertisement.models.AdvertisementShortcutCard
import com.ralnotra.repository.advertisement.models.AdvertisementSocialMediaCard
import com.ralnotra.repository.advertisement.models.AdvertisementSplashType
import com.ralnotra.repository.advertisement.utils.from
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

/**
 * Every time-based decision reads the injected clock, so whoever builds the instance controls what
 * counts as now.
 */
class AdvertisementRepositoryImpl(
    private val api: AdvertisementApiDataSource,
    private val sharedStorage: AdvertisementSharedStorageDataSource,
    private val remoteConfig: AdvertisementRemoteConfigDataSource,
    private val marketState: MarketStateHolder,
    private val featureToggle: FeatureToggles,
    private val linkMapper: NavigationLinkMapper,
    private val localDateFormatterWithRC: LocalDateFormatterWithRC,
    private val timeZone: TimeZone,
    private val clock: Clock
) : AdvertisementRepository {

    object Consts {
        /**
         * Applied after mapping, so with ten configured cards only the first eight, in config
         * order, are returned.
         */
        const val MAX_ALLOWED_SOCIAL_MEDIA_CARDS = 8
    }

    /**
     * Set only by setHomeSplashContentAsSeen and never reset here, so once any splash is marked
     * seen, getSplashContent returns null for this instance even if other splash ids are still
     * unseen.
     */
    internal var hasSeenSplashScreen: Boolean = false
    /**
     * Null means not fetched yet, which makes each suspend getter call fetchAdvertisements. It
     * stays null if that fetch throws, so the next getter retries.
     */
    internal var cachedAdvertisements: AdvertisementApiContent? = null
    /**
     * Passed to the next API call and reset right after it returns.
     */
    internal var forceFetchAdvertisements: Boolean = false

    /**
     * Fixed value, not read from remote config.
     */
    @Suppress("MagicNumber")
    override fun getPurchasesCountThreshold() = 2

    @Suppress("MagicNumber")
    override fun getPurchasesCountPeriod() = 62

    /**
     * Every configured card is mapped before the list is truncated.
     */
    override fun getSocialMediaCards() =
        remoteConfig.getSocialMediaCards()
            .map { AdvertisementSocialMediaCard.from(it, linkMapper) }
            .take(Consts.MAX_ALLOWED_SOCIAL_MEDIA_CARDS)

    /**
     * The stored id keeps this item out of later splash lookups, and the in-memory flag suppresses
     * every splash for this instance.
     */
    override fun setHomeSplashContentAsSeen(id: Int) {
        sharedStorage.setHomeSplashContentAsSeen(id)
        hasSeenSplashScreen = true
    }

    /**
     * Language, news limit and merchant are read at call time, so a change to any of them only
     * affects the next fetch.
     */
    override suspend fun fetchAdvertisements() {
        val languageId = sharedStorage.languageId
        val newsLimit = remoteConfig.getNewsLimit()
        val merchantId = marketState.merchantId
        val apiResult =
            api.getAdvertisements(
                lang = languageId,
                limit = newsLimit,
                merchantId = merchantId,
                forceFetchAdvertisements = forceFetchAdvertisements
            )
        // Reached only when the API call returns. If it throws, the flag stays set for the retry.
        forceFetchAdvertisements = false

        // Despite its name, this holds every item with a news placement code, and the news mapping
        // below starts from it.
        val socialMediaCards =
            apiResult.filter { advertisement ->
                PlacementCode.newsPlacementCodes.contains(advertisement.placementCode)
            }

        val newsContent =
            socialMediaCards
                .filter { advertisement ->
                    when {
                        // Videos are dropped entirely while the video pilot toggle is off. Every
                        // other item passes.
                        advertisement.isVideo ->
                            featureToggle.isFeatureEnabled(FeatureToggle.EnableVideoPilotData)
                        else -> true
                    }
                }.mapNotNull { advertisement ->
                    when {
                        // The video check comes first, so a video with the NewsStory code becomes
                        // Video content. News placement codes matched by none of these branches
                        // map to null and are dropped.
                        advertisement.isVideo ->
                            AdvertisementNewsContent.Video.from(
                                advertisement = advertisement,
                                linkMapper = linkMapper
                            )
                        advertisement.placementCode == PlacementCode.NewsStory ->
                            AdvertisementNewsContent.NewsStory.from(
                                advertisement = advertisement,
                                linkMapper = linkMapper
                            )
                        // A Feature item must carry the restaurant map flag.
                        advertisement.placementCode == PlacementCode.Feature ->
                            if (advertisement.isRestaurantMap) {
                                AdvertisementNewsContent.RestaurantMap.from(
                                    advertisement = advertisement,
                                    linkMapper = linkMapper
                                )
                            } else {
                                // Throwing here aborts the whole fetch: no list is cached, and the
                                // exception reaches whichever getter triggered the fetch.
                                throw ContentConfigurationException("${advertisement.id} is Feature but missing content tags")
                            }
                        else -> null
                    }
                }

        // Taken from the full API result, not from the news subset.
        val actionCards =
            apiResult
                .filter { advertisement ->
                    advertisement.placementCode == PlacementCode.ActionCard
                }.map { AdvertisementActionCard.from(it) }

        // Banners for which from returns null are skipped. The formatter and time zone are passed
        // through for the banner's date handling.
        val bonusBanners =
            apiResult
                .filter { advertisement ->
                    advertisement.placementCode == PlacementCode.BonusBanner
                }.mapNotNull { advertisement ->
                    AdvertisementBonusBanner.from(
                        advertisement = advertisement,
                        formatter = localDateFormatterWithRC,
                        linkMapper = linkMapper,
                        timeZone = timeZone
                    )
                }

        // Assigned only after all three lists are built, so a failure earlier in the fetch leaves
        // the cache unchanged.
        cachedAdvertisements =
            AdvertisementApiContent(
                newsContent = newsContent,
                actionCards = actionCards,
                bonusBanners = bonusBanners
            )
    }

    override suspend fun getBonusBanners(): List<AdvertisementBonusBanner> {
        if (cachedAdvertisements == null) {
            fetchAdvertisements()
        }
        // orEmpty covers a cache that is still null after the fetch.
        return cachedAdvertisements?.bonusBanners.orEmpty()
    }

    /**
     * The countdown timer is rebuilt from remote config on every call, so config changes show up
     * without a refetch.
     */
    override suspend fun getNewsContent(): List<AdvertisementNewsContent> {
        if (cachedAdvertisements == null) {
            fetchAdvertisements()
        }
        // News story countdown timer
        val countdownTimer =
            remoteConfig.getNewsCountdownTimeStamp()?.let {
                AdvertisementNewsContent.NewsStory.AdvertisementCountdownTimer(
                    countdownTimestamp = it,
                    countdownTextColor = remoteConfig.getNewsCountdownColor(),
                    showDays = remoteConfig.getNewsCountdownShowDays(),
                    showHours = remoteConfig.getNewsCountdownShowHours(),
                    showMinutes = remoteConfig.getNewsCountdownShowMinutes(),
                    showSeconds = remoteConfig.getNewsCountdownShowSeconds()
                )
            }
        // Fullscreen and HalfScreen items are left out because getSplashContent serves them, while
        // items without a splash type stay. Each NewsStory gets the current timer through copy,
        // and a missing timestamp sets it to null.
        return cachedAdvertisements
            ?.newsContent
            ?.filterNot { advertisement ->
                advertisement.splashContentType?.let { value ->
                    listOf(AdvertisementSplashType.Fullscreen, AdvertisementSplashType.HalfScreen).contains(
                        value
                    )
                } ?: false
            }
            ?.map { newsContent ->
                when (newsContent) {
                    is AdvertisementNewsContent.NewsStory ->
                        newsContent.copy(countdownTimer = countdownTimer)
                    else -> newsContent
                }
            } ?: emptyList()
    }

    /**
     * Fetches before checking the seen flag, so even a suppressed call fills the cache.
     */
    override suspend fun getSplashContent(): AdvertisementNewsContent? {
        if (cachedAdvertisements == null) {
            fetchAdvertisements()
        }

        if (hasSeenSplashScreen) {
            return null
        }

        // Only NewsStory can have a countdown timer available
        val countdownTimer =
            remoteConfig.getNewsCountdownTimeStamp()?.let {
                AdvertisementNewsContent.NewsStory.AdvertisementCountdownTimer(
                    countdownTimestamp = it,
                    countdownTextColor = remoteConfig.getNewsCountdownColor(),
                    showDays = remoteConfig.getNewsCountdownShowDays(),
                    showHours = remoteConfig.getNewsCountdownShowHours(),
                    showMinutes = remoteConfig.getNewsCountdownShowMinutes(),
                    showSeconds = remoteConfig.getNewsCountdownShowSeconds()
                )
            }

        // Picks the first splash item, in API order, whose id is not stored as seen. For example,
        // if ids 5 and 9 are splash items and 5 has been seen, item 9 is returned.
        return cachedAdvertisements
            ?.newsContent
            ?.filter { advertisement ->
                listOf(
                    AdvertisementSplashType.Fullscreen,
                    AdvertisementSplashType.HalfScreen
                ).contains(advertisement.splashContentType)
            }?.firstOrNull { newsContent ->
                !sharedStorage.hasHomeSplashContentBeenSeen(newsContent.id)
            }
            ?.let { newsContent ->
                when (newsContent) {
                    is AdvertisementNewsContent.NewsStory ->
                        newsContent.copy(countdownTimer = countdownTimer)
                    else -> newsContent
                }
            }
    }

    /**
     * Only cards with a tag are returned, and only when storage has not marked that tag's value as
     * seen.
     */
    override suspend fun getActionCards(): List<AdvertisementActionCard> {
        if (cachedAdvertisements == null) {
            fetchAdvertisements()
        }

        return cachedAdvertisements
            ?.actionCards
            ?.filter { it.tag != null }
            ?.filter {
                // Throws if a tagged card has a null tag value.
                val tagValue = requireNotNull(it.tag?.value)
                !sharedStorage.hasActionCardBeenSeen(tagValue)
            }.orEmpty()
    }

    /**
     * Hidden whenever the remote hide flag is on, and shown if the card was never seen. Seen on
     * day 0 with a seven-day setting, it shows again from exactly day 7, because the comparison is
     * inclusive.
     */
    override fun shouldShowPointsCard(): Boolean {
        if (remoteConfig.getExpirePointsHideActionCard()) return false

        val seenDate = getPointsCardSeenDate() ?: return true

        val now = clock.now()
        val remoteConfigDays = remoteConfig.getExpirePointsShowNextInDays()
        val daysDuration = remoteConfigDays.days
        val nextShowDate = seenDate + daysDuration

        return now >= nextShowDate
    }

    /**
     * This stored instant is the seen date that shouldShowPointsCard measures from.
     */
    override fun updatePointsCardSeenDate() {
        val date = clock.now()
        sharedStorage.setDatePointsCardBeenSeen(date)
    }

    override fun hasGeoFence() = remoteConfig.getGeofenceEnabled()

    override fun setActionCardAsSeen(cardId: String) {
        sharedStorage.setActionCardAsSeen(cardId)
    }

    override fun hasSeenCard(cardId: String) = sharedStorage.hasActionCardBeenSeen(cardId)

    override fun getPointsCardSeenDate(): Instant? {
        return sharedStorage.datePointsCardBeenSeen
    }

    /**
     * Fewer than two configured shortcuts gives null, not an empty list. With eight, only the
     * first six are mapped.
     */
    override fun getNewsShortcuts() =
        remoteConfig
            .getNewsShortcuts()
            .takeIf { it.size >= 2 }
            ?.take(6)
            ?.map { AdvertisementShortcutCard.from(it, linkMapper) }

    /**
     * The feature toggle and the remote switch must both be on. With no stored interaction type,
     * the card shows.
     */
    override fun shouldShowUserReviewCard(): Boolean {
        if (featureToggle.isFeatureEnabled(FeatureToggle.EnableUserReviewCard).not()) {
            return false
        }

        if (remoteConfig.getShowUserReview().not()) {
            return false
        }

        val userReviewLastInteractionType = getUserReviewLastInteractionType() ?: return true

        val daysBeforeCardCanShow =
            when (userReviewLastInteractionType) {
                // Rating, or postponing the review, suppresses the card permanently.
                AdvertisementInteractionType.Rate,
                AdvertisementInteractionType.MaybeLaterReview,
                -> return false
                // The other interactions allow the card again after 93 days.
                AdvertisementInteractionType.Feedback,
                AdvertisementInteractionType.Dismiss,
                AdvertisementInteractionType.MaybeLaterFeedback,
                -> 93
            }

        // A stored type without a stored date counts as eligible.
        val lastInteractionDate = getUserReviewLastInteractionDate() ?: return true
        // inWholeDays truncates, so 93 days and 23 hours counts as 93. That is not greater than
        // 93, and the card stays hidden until day 94.
        val daysSinceLastInteraction = (clock.now() - lastInteractionDate).inWholeDays

        return daysSinceLastInteraction > daysBeforeCardCanShow
    }

    override fun getUserReviewLastInteractionDate(): Instant? =
        sharedStorage.getLastInteractedWithUserReview()

    /**
     * The date and the type are stored separately, and shouldShowUserReviewCard needs both to
     * apply the waiting period.
     */
    override fun saveUserReviewInteractionDate() =
        sharedStorage.setLastInteractedWithUserReview(clock.now())

    override fun saveUserReviewLastInteractionType(type: AdvertisementInteractionType) =
        sharedStorage.saveUserReviewLastInteractionType(type)

    override fun getUserReviewLastInteractionType(): AdvertisementInteractionType? =
        sharedStorage.getUserReviewLastInteractionType()

    override fun setPassedNativeFlow() = sharedStorage.setPassedNativeFlow()

    override fun getEverPassedNativeUserReviewFlow() = sharedStorage.getPassedNativeFlow()

    /**
     * The next getter refetches without forcing.
     */
    override fun clearAdvertisementsCache() {
        cachedAdvertisements = null
    }

    /**
     * The next getter refetches and sends the force flag once.
     */
    override fun clearAdvertisementsAndForceFetch() {
        cachedAdvertisements = null
        forceFetchAdvertisements = true
    }
}
