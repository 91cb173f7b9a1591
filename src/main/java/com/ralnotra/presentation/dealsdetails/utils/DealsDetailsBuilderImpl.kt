/*
 * Builds the deal or reward details screen state from one DealsDetailsItem, combining login state,
 * the loyalty point balance, feature toggles, content tags and translated phrases into a single
 * DealDetails. buildOfferDetails works out each optional section on its own and leaves it null
 * when it does not apply, so the screen shows only what the offer supports. The top banner comes
 * from buildReadyToScanBanner or buildExpirationTimeBanner. The expiration banner carries a lazy
 * timer lambda that records the last timer state in timerExpirationType, which is shared across
 * calls, and fires onRedemptionTimerExpired when that state turns to TimedOut.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.core.Banner
import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.timer.TimerExpirationType
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.presentation.deals.models.DealsLabel
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilder
import com.ralnotra.presentation.deals.utils.isTooExpensive
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.presentation.dealsdetails.DealsDetailsState.DealDetails
import com.ralnotra.presentation.dealsdetails.DealsDetailsState.DealDetails.ExpirationTimeBanner
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsDetailsItem.Deal
import com.ralnotra.repository.deals.models.DealsDetailsItem.Reward
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.ralnotra.repository.deals.models.DealsOfferStatus
import com.ralnotra.repository.deals.utils.allowsUnregisteredRedemption
import com.ralnotra.repository.deals.utils.animationOverlay
import com.ralnotra.repository.deals.utils.isDeletableOffer
import com.ralnotra.repository.deals.utils.isLinkableOffer
import com.ralnotra.repository.deals.utils.isLocalOffer
import com.ralnotra.repository.deals.utils.isSizableOffer
import com.ralnotra.repository.deals.utils.isThirdPartyOffer
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The builder holds state in timerExpirationType, so the TimedOut callback only fires if the same
 * instance produced earlier timer content for the screen.
 */
@OptIn(ExperimentalTime::class)
class DealsDetailsBuilderImpl(
    private val dealsRepository: DealsRepository,
    private val dealsDetailsRulesBuilder: DealsDetailsRulesBuilder,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val remoteStringRepository: RemoteStringRepository,
    private val localDateFormatter: LocalDateFormatterWithRC,
    private val authenticationRepository: AuthenticationRepository,
    private val redemptionTimerContentBuilder: DealsRedemptionTimerContentBuilder,
    private val mcmOfferBuilder: McmOfferBuilder,
    private val featureToggles: FeatureToggles,
    private val timeZone: TimeZone,
    private val clock: Clock,
    private val deviceInfo: DeviceInfo,
) : DealsDetailsBuilder {
    /**
     * Last expiration type seen by the timer lambda. It stays null until timer content is first
     * built, so the very first result never triggers the callback, even if it is already TimedOut.
     */
    private var timerExpirationType: TimerExpirationType? = null

    /**
     * Invoked from the timer lambda on a transition into TimedOut. It is a no-op until the caller
     * assigns it.
     */
    override var onRedemptionTimerExpired: () -> Unit = {}

    /**
     * loggedInStateChanged is only passed on to getActiveLoyaltyPoints. All other inputs come from
     * the offer, the injected repositories and the clock.
     */
    override suspend fun buildOfferDetails(
        offer: DealsDetailsItem,
        loggedInStateChanged: Boolean,
    ): DealDetails {
        val offerItem = offer
        // Only a Reward can be already purchased, so this is always false for a Deal.
        val isAlreadyPurchased =
            offerItem is DealsDetailsItem.Reward && offerItem.isAlreadyPurchasedReward
        val allowsUnregisteredRedemption = offerItem.contentTags.allowsUnregisteredRedemption
        // The offer counts as unlocked when the user is logged in or its content tags allow
        // redemption without an account. This flag drives the lock icon, the progress bar, the
        // remaining-points text and the redeem button.
        val showUnlockedState = authenticationRepository.isUserLoggedIn() ||
            allowsUnregisteredRedemption
        // The balance may be null, and isTooExpensive receives it as is.
        val points = dealsRepository.getActiveLoyaltyPoints(loggedInStateChanged)
        // An already purchased reward is treated as affordable whatever the current balance is.
        val canAfford = isAlreadyPurchased || !offerItem.isTooExpensive(points)
        // This is null for a Deal, which makes the progress and remaining-points conditions below
        // fail for deals.
        val pointValue = (offerItem as? DealsDetailsItem.Reward)?.pointValue

        // With the redemption refactor toggle on and the offer, or its matching sizable offer,
        // activated in the restaurant, a countdown-free ready-to-scan banner is used. Otherwise
        // the timer content builder decides whether a countdown banner is shown. A third-party
        // offer gets no banner on either path.
        val showTimer = if (featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor) &&
            (offerItem.status == DealsOfferStatus.ActivatedRestaurant ||
                offerItem.matchingSizableOffer?.status == DealsOfferStatus.ActivatedRestaurant)
        ) {
            buildReadyToScanBanner(offerItem)
        } else if (redemptionTimerContentBuilder.shouldBeShownInDealsDetails(offerItem)) {
            buildExpirationTimeBanner(offerItem)
        } else {
            null
        }

        // The bag banner appears only for offers activated for mobile order, not for in-restaurant
        // activation.
        val offerInBag = if (offerItem.status == DealsOfferStatus.ActivatedMop) {
            DealsDetailsState.DealDetails.OfferInBag(
                description = remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_DEAL_IN_BAG_BODY,
                ),
                buttonText = remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_SHOW_BAG_BUTTON,
                ),
            )
        } else {
            null
        }

        // The date text is null when the repository hides expiration for these tags or when
        // endDate is missing. Otherwise endDate is converted to a date in the injected time zone,
        // formatted, and inserted as "value" into the header phrase.
        val expirationDate = offerItem.contentTags.takeUnless {
            dealsRepository.shouldHideExpirationTimeInDealsDetails(it)
        }?.let {
            offerItem.endDate?.toLocalDateTime(timeZone)?.date
                ?.let { localDateFormatter.format(it) }
                ?.let { formattedDate ->
                    remoteStringRepository.translate(
                        PhraseKeys.DEAL_DETAIL_EXPIRE_DATE_HEADER,
                        mapOf("value" to formattedDate),
                    )
                }
        }

        val pointsBadgeContent = if (offerItem is Reward) {
            // The lock shows when the offer is locked for this user or unaffordable, and the badge
            // colour is exactly the opposite case.
            val showLockIcon = !showUnlockedState || !canAfford
            val showPointsBadge = !showLockIcon
            // Purchased rewards and Punch loyalty use a fixed label without a point count, while
            // other rewards show their pointValue.
            val costLabel = if (offerItem.isAlreadyPurchasedReward ||
                dealsRepository.loyaltyType == DealsLoyaltyType.Punch
            ) {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_UNBURNT_REWARD_COST_LABEL,
                )
            } else {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_REWARD_COST_LABEL,
                    mapOf("points" to offerItem.pointValue),
                )
            }
            val totalPointsLabel = remoteStringRepository.translate(
                PhraseKeys.DEAL_MYPOINTS_TOTALPOINTS_LABEL,
                mapOf("pointsValue" to offerItem.pointValue),
            )
            // The locked phrase is added to the accessibility text only when the reward cannot be
            // afforded.
            val locked = if (!canAfford) {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_REWARD_LOCKED_ACCESSIBILITY_LABEL,
                )
            } else {
                ""
            }
            val earnedPointsAccessibilityDescription = "$totalPointsLabel, $locked"
            DealsDetailsState.DealDetails.PointsBadgeContent(
                pointsText = costLabel,
                showLockIcon = showLockIcon,
                showBadgeColor = showPointsBadge,
                accessibilityPointsDescription = earnedPointsAccessibilityDescription,
            )
        } else {
            null
        }

        val bannerLabel = if (offerItem.isExpiringSoon) {
            DealsLabel(
                icon = DealsLabel.Icon.ExpiringSoon,
                text = remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_EXPIRE_SOON_BANNER,
                ),
            )
        } else {
            null
        }

        // Progress is the balance divided by the cost, only while the balance is still short. For
        // example, 150 of 600 points gives 0.25. The zero check keeps the division defined, and
        // coerceIn clamps a negative balance to 0.0.
        val progress = if (!isAlreadyPurchased &&
            showUnlockedState &&
            points != null &&
            pointValue != null &&
            pointValue != 0 &&
            points < pointValue
        ) {
            (points / (offerItem as Reward).pointValue.toDouble()).coerceIn(0.0, 1.0)
        } else {
            null
        }

        // The remaining points are the cost minus the balance, e.g. 600 - 150 gives "450". This
        // text has the same conditions as progress except the zero-cost check.
        val remainingPoints = if (!isAlreadyPurchased &&
            showUnlockedState &&
            points != null &&
            pointValue != null &&
            points < pointValue
        ) {
            remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_REWARD_REMAIN_POINT_TO_UNLOCK,
                mapOf("remainingPoints" to pointValue - points),
            )
        } else {
            null
        }

        // Size content is shown for sizable offers that are not yet activated, and for rewards
        // even after activation. It stays null when the offer reports no size.
        val sizableOfferContent = if (offerItem.contentTags.isSizableOffer &&
            (!offerItem.isActivated() || offerItem.isReward)
        ) {
            offerItem.getSizeableOfferSizeOrNull()?.let { sizams ->
                DealsDetailsState.DealDetails.SizableOfferContent(sizams)
            }
        } else {
            null
        }

        // Each third-party code becomes one entry. The use button exists only when contentUrl is
        // non-blank, and the remove button only when the deletable tag is set. Both choices apply
        // to every entry alike.
        val thirdPartyCode = offerItem.thirdPartyOfferDetails?.let { thirdPartyOfferDetails ->
            val shouldUseCode = !offerItem.contentUrl.isNullOrBlank()
            val shouldDeleteCode = offerItem.contentTags.isDeletableOffer

            thirdPartyOfferDetails.map { details ->
                DealsDetailsState.DealDetails.ThirdPartyCodeContent(
                    code = details.code,
                    useNowButtonLabel = if (shouldUseCode) {
                        remoteStringRepository.translate(
                            PhraseKeys.DEALS_DETAILS_THIRD_PARTY_USE_BUTTON,
                        )
                    } else {
                        null
                    },
                    removeButtonLabel = if (shouldDeleteCode) {
                        remoteStringRepository.translate(
                            PhraseKeys.DEALS_DETAILS_THIRD_PARTY_REMOVE_BUTTON,
                        )
                    } else {
                        null
                    },
                    offerKey = details.offerKey,
                )
            }
        }

        // A purchased local offer with a known closest venue gets text naming that venue. Every
        // other purchased reward falls back to the generic body.
        val unburnedRewardBanner = if (isAlreadyPurchased) {
            val restaurant = offerItem.closestVenue?.name
            val unburnedRewardBody = if (restaurant != null && offerItem.contentTags.isLocalOffer) {
                remoteStringRepository.translate(
                    PhraseKeys.LSM_DEAL_UNBURNT_BODY,
                    mapOf(
                        "restaurantName" to restaurant,
                    ),
                )
            } else {
                null
            }
            DealsDetailsState.DealDetails.UnburnedRewardBanner(
                unburnedRewardBody
                    ?: remoteStringRepository.translate(
                        PhraseKeys.DEAL_UNBURNT_BODY,
                    ),
            )
        } else {
            null
        }

        // A warning banner is shown when the offer is outside its allowed day or time window.
        val warningBanner = if (offerItem.status == DealsOfferStatus.NotInDayWindow ||
            offerItem.status == DealsOfferStatus.NotInTimeWindow
        ) {
            Banner.from(
                text = remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_NOT_AVAILABLE_BANNER,
                ),
                type = Banner.BannerType.WARNING,
                remoteStringRepository = remoteStringRepository,
            )
        } else {
            null
        }

        // The first matching branch wins, so order matters. For example, a logged-out user viewing
        // an unaffordable reward reaches !showUnlockedState before the affordability check and
        // gets Enabled, with the login text below. An activated Deal hides the button, while an
        // activated purchased reward only disables it.
        val redeemButtonStatus = when {
            offerItem.isActivated() && offerItem is Deal ->
                DealsDetailsState.DealDetails.RedeemButtonStatus.Hidden
            offerItem.isActivated() && isAlreadyPurchased ->
                DealsDetailsState.DealDetails.RedeemButtonStatus.Disabled
            offerItem.status == DealsOfferStatus.Respawning ->
                DealsDetailsState.DealDetails.RedeemButtonStatus.Disabled
            !showUnlockedState -> DealsDetailsState.DealDetails.RedeemButtonStatus.Enabled
            // && binds tighter than ||, so this reads as an unaffordable reward, or any offer
            // outside its day or time window.
            offerItem.isReward && !canAfford ||
                offerItem.status == DealsOfferStatus.NotInDayWindow ||
                offerItem.status == DealsOfferStatus.NotInTimeWindow ->
                DealsDetailsState.DealDetails.RedeemButtonStatus.Disabled
            else -> {
                DealsDetailsState.DealDetails.RedeemButtonStatus.Enabled
            }
        }
        // The login prompt takes precedence over the linkable "continue" text.
        val redeemButtonText = when {
            !showUnlockedState -> remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_LOGIN_TO_REDEEM_BUTTON)
            offerItem.contentTags.isLinkableOffer -> remoteStringRepository.translate(PhraseKeys.SHARED_CONTINUE)
            else -> remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEEM_BUTTON)
        }
        // The animation overlay is dropped when the device has reduced motion enabled.
        val animation = offerItem.contentTags.animationOverlay?.takeUnless {
            deviceInfo.isReducedMotionEnabled
        }
        val rules = dealsDetailsRulesBuilder.buildRulesForDeal(offerItem)

        // The redemption time falls back to the matching sizable offer, just as the expiration
        // banner does, and a missing description becomes an empty string. The MCM offer receives
        // the same good-through text as the screen.
        return DealDetails(
            title = remoteStringRepository.formatMustacheString(offerItem.title),
            description = offerItem.description?.let {
                remoteStringRepository.formatMustacheString(it)
            }.orEmpty(),
            image = imageUrlBuilder.constructImageUrl(offerItem.image),
            imageDescription = offerItem.imageAccessibilityText,
            dealsDetailsRules = rules,
            goodThroughText = expirationDate,
            redemptionExpirationTime = offerItem.redemptionExpirationTime
                ?: offerItem.matchingSizableOffer?.redemptionExpirationTime,
            warningBanner = warningBanner,
            pointsBadge = pointsBadgeContent,
            remainingPointsUntilRedeemableText = remainingPoints,
            pointsProgress = progress,
            redeemButtonStatus = redeemButtonStatus,
            redeemButtonText = redeemButtonText,
            unburnedRewardBanner = unburnedRewardBanner,
            offerInBagBanner = offerInBag,
            expirationTimeBanner = showTimer,
            label = bannerLabel,
            sizableOfferContent = sizableOfferContent,
            thirdPartyCodeContent = thirdPartyCode,
            showTermsAndConditionsButton = !offerItem.termsAndConditions.isNullOrEmpty(),
            animationOverlay = animation,
            mcmOffer = mcmOfferBuilder.buildMcmOffer(
                offer = offerItem,
                goodThroughText = expirationDate,
            ),
        )
    }

    /**
     * This banner has no countdown and its button is always enabled. Its header counts the user's
     * redeemed but unburnt deals that share this offer's offerId, and a count above one switches
     * to the multiple-rewards text with that amount.
     */
    internal suspend fun buildReadyToScanBanner(
        offerItem: DealsDetailsItem,
    ): ExpirationTimeBanner? {
        if (offerItem.contentTags.isThirdPartyOffer) {
            return null
        }

        // Matching is by offerId only, so several redemptions of the same offer are counted
        // together.
        val redeemedOffers = dealsRepository.getRedeemedNotBurntDeals().count {
            it.offerKey.offerId == offerItem.offerKey.offerId
        }
        val bannerText = when {
            redeemedOffers > 1 -> remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_ACTIVE_MULTIPLE_ACTIVE_REWARD_READY_TO_SCAN_HEADER,
                mapOf("amount" to redeemedOffers),
            )
            offerItem.isReward -> remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_ACTIVE_REWARD_READY_TO_SCAN_HEADER,
            )
            else -> remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_ACTIVE_DEAL_READY_TO_SCAN_HEADER,
            )
        }
        return ExpirationTimeBanner(
            buttonIsEnabled = true,
            expirationText = bannerText,
        )
    }

    /**
     * Returns null for third-party offers and for offers with no redemption expiration time, on
     * either the offer or its matching sizable offer. The button stays enabled only while the time
     * has not passed.
     */
    internal suspend fun buildExpirationTimeBanner(
        offerItem: DealsDetailsItem,
    ): ExpirationTimeBanner? {
        if (offerItem.contentTags.isThirdPartyOffer) {
            return null
        }

        // The Elvis chain returns from the whole function when both times are missing.
        val expirationTime = offerItem.redemptionExpirationTime
            ?: offerItem.matchingSizableOffer?.redemptionExpirationTime ?: return null
        val redeemedOffers = dealsRepository.getRedeemedNotBurntDeals().count {
            it.offerKey.offerId == offerItem.offerKey.offerId
        }
        // This is evaluated once at build time, so the button state and header do not change until
        // the details are rebuilt. Only the lazy timer content follows the clock afterwards.
        val isExpired = clock.now() >= expirationTime
        // Multiple redemptions take priority. After that, an unexpired offer shows the
        // ready-to-scan header and an expired one shows the timed-out header, each split by reward
        // or deal.
        val bannerText = when {
            redeemedOffers > 1 -> remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_ACTIVE_MULTIPLE_ACTIVE_REWARD_READY_TO_SCAN_HEADER,
                mapOf("amount" to redeemedOffers),
            )
            !isExpired -> if (offerItem.isReward) {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_ACTIVE_REWARD_READY_TO_SCAN_HEADER,
                )
            } else {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_ACTIVE_DEAL_READY_TO_SCAN_HEADER,
                )
            }
            offerItem.isReward -> remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_TIMED_OUT_SCAN_HEADER,
            )
            else -> remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_TIMED_OUT_DEAL_SCAN_HEADER,
            )
        }
        // Timer content is built lazily from the redemption expiration time
        return ExpirationTimeBanner(!isExpired, bannerText) {
            // Timer content is created only when the banner asks for it, using the resolved
            // expiration time. When the countdown shown turns to TimedOut, the screen is told once.
            redemptionTimerContentBuilder.getRedemptionExpirationContent(expirationTime).also {
                val previous = timerExpirationType
                timerExpirationType = it.expirationType
                // A change such as a running state to TimedOut fires the callback. A null to
                // TimedOut change does not, and neither does TimedOut to TimedOut, so repeated
                // reads after expiry stay silent.
                if (previous != null && previous != TimerExpirationType.TimedOut && it.expirationType == TimerExpirationType.TimedOut) {
                    onRedemptionTimerExpired()
                }
            }
        }
    }

    // Activated either in the restaurant or for mobile order, directly or via the matching sizable offer
    private fun DealsDetailsItem.isActivated(): Boolean =
        this.status == DealsOfferStatus.ActivatedRestaurant ||
            this.status == DealsOfferStatus.ActivatedMop ||
            this.matchingSizableOffer?.status == DealsOfferStatus.ActivatedRestaurant ||
            this.matchingSizableOffer?.status == DealsOfferStatus.ActivatedMop
}
