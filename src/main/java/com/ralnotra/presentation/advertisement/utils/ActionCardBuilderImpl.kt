/*
 * Builds the ordered list of action cards for a placement. It merges ad cards from the
 * advertisement repository with a login card and generated points and review cards, then removes
 * cards based on login state, loyalty consent, granted permissions and whether a card was already
 * seen. Both public methods filter the ad cards by placement and pass them to buildActionCards,
 * which reads login and permission status once at the start. The deals variant also removes login,
 * points-expiry and user-review cards after the list is built. Each result is sorted by the
 * ordinal of the card type, so the order of the enum declaration sets the display order.
 */
package com.ralnotra.presentation.advertisement.utils

import app.gmal.mop.mcd.order.Order
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.models.AdvertisementActionCard
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import kotlin.time.Clock

internal class ActionCardBuilderImpl(
    private val advertisementRepository: AdvertisementRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val consentState: ConsentStateHolder,
    private val permissionHandler: PermissionHandler,
    private val dealsRepository: DealsRepository,
    private val clock: Clock,
    private val order: () -> Order,
) : ActionCardBuilder {
    override suspend fun getHomeActionCards(): List<ActionCard> {
        // A null card list from the repository is treated as empty, so the result then holds only
        // the generated cards.
        val adCards = advertisementRepository.getActionCards().orEmpty().filter {
            it.placements.contains(AdvertisementActionCard.Placement.Home)
        }

        return buildActionCards(adCards)
    }

    override suspend fun getDealsActionCards(): List<ActionCard> {
        val adCards = advertisementRepository.getActionCards().orEmpty().filter {
            it.placements.contains(AdvertisementActionCard.Placement.Deals)
        }

        // This filter runs after building, so the points and review cards, including the points
        // history fetch, are still computed and then discarded.
        return buildActionCards(adCards).filterNot {
            it.type == ActionCard.Type.Login ||
                it.type == ActionCard.Type.PointsExpiry ||
                it.type == ActionCard.Type.UserReview
        }
    }

    internal suspend fun buildActionCards(
        adCards: List<AdvertisementActionCard>,
    ): List<ActionCard> {
        // Login status is read here and read again separately inside getUserReviewCard.
        val isLoggedIn = authenticationRepository.isUserLoggedIn()
        val appPermissions = permissionHandler.getCurrentPermissionsStatus()
        // A permission missing from the status map counts as not granted, because the lookup is
        // compared to true.
        val locationPermissionGranted = appPermissions[AppPermission.Location] == true
        val notificationPermissionGranted = appPermissions[AppPermission.Notification] == true
        // Ad-sourced points cards are hidden only for logged-in users without loyalty consent.
        // Logged-out users keep them.
        val hidePointsCards = isLoggedIn && !consentState.isLoyaltyContentAllowed()

        // Both generated cards are built before the list. A null value means that card does not
        // appear.
        val pointsCard: ActionCard? = buildPointsCard()
        val reviewCard: ActionCard? = getUserReviewCard()
        val actionCards =
            buildList {
                // Ad cards that ActionCard.from turns into null are dropped.
                addAll(adCards.mapNotNull { ActionCard.from(it, remoteStringRepository) })
                if (!isLoggedIn) {
                    add(
                        ActionCard(
                            id = "action_card_login",
                            type = ActionCard.Type.Login,
                            headline = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CARD_LOGIN_HEADER_LABEL),
                            supportingText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CARD_LOGIN_BODY_LABEL),
                            primaryButton = ActionCard.Button(remoteStringRepository.translate(PhraseKeys.ACCOUNT_CARD_LOGIN_LOGIN_BUTTON)),
                            accessibilityCloseButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
                            analyticsString = AnalyticsParameters.ContentId.ACTION_CARD_LOGIN,
                        ),
                    )
                }
                // A Deals card stands for both permissions, as toAppPermissions shows. It is
                // removed only when both are already granted, and stays if either one is missing.
                if (locationPermissionGranted && notificationPermissionGranted) {
                    removeAll { card ->
                        card.type == ActionCard.Type.Deals
                    }
                }
                // Ad-sourced points-expiry cards survive only while hidePointsCards is false. The
                // generated points card is added later and is unaffected.
                if (hidePointsCards) {
                    removeAll { card ->
                        card.type == ActionCard.Type.PointsExpiry
                    }
                }
                // Location and notification cards are removed separately, each as soon as its own
                // permission is granted.
                if (locationPermissionGranted) {
                    removeAll { card ->
                        card.type == ActionCard.Type.Location
                    }
                }
                if (notificationPermissionGranted) {
                    removeAll { card ->
                        card.type == ActionCard.Type.Notifications
                    }
                }
                // Dismissed cards are dropped only among the ad and login cards. The points and
                // review cards join the list after this step.
                removeAll {
                    // Example: if hasSeenCard returns true for action_card_login, the login card
                    // is removed even while the user is logged out.
                    advertisementRepository.hasSeenCard(it.id)
                }
                pointsCard?.let { add(it) }
                reviewCard?.let { add(it) }
            }.sortedBy { it.type.ordinal }
        return actionCards
    }

    /**
     * Returns null when the repository says not to show the points card, when loyalty consent is
     * missing, or when the deals repository returns no content for it.
     */
    private suspend fun buildPointsCard(): ActionCard? =
        if (
            !advertisementRepository.shouldShowPointsCard() ||
            !consentState.isLoyaltyContentAllowed()
        ) {
            null
        } else {
            dealsRepository.getPointsActionCardAndBannerContent()?.let {
                ActionCard(
                    id = "action_card_points",
                    type = ActionCard.Type.PointsExpiry,
                    headline = remoteStringRepository.translate(PhraseKeys.LOYALTY_POINTS_CARD_HEADLINE),
                    supportingText = it.translationStringPair.let { (phrase, params) ->
                        if (params.isNullOrEmpty()) {
                            remoteStringRepository.translate(phrase)
                        } else {
                            remoteStringRepository.translate(phrase, params)
                        }
                    },
                    primaryButton = ActionCard.Button(remoteStringRepository.translate(PhraseKeys.LOYALTY_POINTS_CARD_BUTTON)),
                    accessibilityCloseButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
                    analyticsString = it.analyticsId,
                )
            }
        }

    /**
     * Returns the review card when any of three activity signals reaches its bar: points entries
     * in the recent period, recent orders, or at least two offer redemptions. Otherwise it returns
     * null.
     */
    internal suspend fun getUserReviewCard(): ActionCard? =
        if (!advertisementRepository.shouldShowUserReviewCard()) {
            null
        } else {
            val days = advertisementRepository.getPurchasesCountPeriod()
            val threshold = advertisementRepository.getPurchasesCountThreshold()
            // Orders count only for logged-in users with ordering enabled. A null recent count
            // becomes zero.
            val orderCount =
                if (!authenticationRepository.isUserLoggedIn()) {
                    0
                } else if (dealsRepository.orderIsEnabled) {
                    order().getRecentOrderCount() ?: 0
                } else {
                    0
                }
            val pointsCount =
                if (dealsRepository.loyaltyType != DealsLoyaltyType.Point) {
                    0
                } else {
                    // If fetching the points history fails, the error is swallowed and the count
                    // is zero. Example: with days = 30, an entry 29.9 days old gives inWholeDays
                    // 29 and counts, but an entry exactly 30 days old does not.
                    dealsRepository.runCatching { getMyPointsHistory() }.getOrNull()?.count {
                        clock.now().minus(it.rawDate).inWholeDays < days
                    } ?: 0
                }
            // The threshold is checked against points and orders separately, and the two counts
            // are never added. Example: with threshold 3, 2 points entries and 2 orders give no
            // card unless redemptions reach 2.
            if (
                pointsCount >= threshold ||
                orderCount >= threshold ||
                dealsRepository.offerRedemptionCounter >= 2
            ) {
                ActionCard(
                    id = "action_card_user_review",
                    type = ActionCard.Type.UserReview,
                    headline = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_TITLE),
                    supportingText = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_SUBTITLE),
                    primaryButton = ActionCard.Button(remoteStringRepository.translate(PhraseKeys.USER_REVIEW_IM_LOVING_IT_BUTTON)),
                    optionalButton = ActionCard.Button(remoteStringRepository.translate(PhraseKeys.USER_REVIEW_NEEDS_WORK_BUTTON)),
                    accessibilityCloseButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
                    analyticsString = AnalyticsParameters.ContentId.USER_REVIEW,
                )
            } else {
                null
            }
        }
}
