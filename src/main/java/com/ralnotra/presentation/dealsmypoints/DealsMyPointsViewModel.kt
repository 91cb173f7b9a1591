/*
 * Drives the My Points screen. On ViewAppeared it loads the points history, the optional
 * expiring-points banner content and the point totals from DealsRepository, translates them and
 * emits a single MyPoints state. Button events push routes through Navigation and hand the results
 * to the view as Navigation effects. Handlers are registered by event class in init, and Throwable
 * is registered with the injected errorHandler. The screen starts in Loading unless another
 * initial state is passed in.
 */
package com.ralnotra.presentation.dealsmypoints

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.deals.models.DealsPointsHistoryItem
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.deals.DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Maximum number of history entries shown here. A longer history is cut to this length and turns
 * on the View All button.
 */
internal const val POINTS_HISTORY_LIST_LENGTH = 5

class DealsMyPointsViewModel constructor(
    private val dealsRepository: DealsRepository,
    private val navigation: Navigation,
    private val analytics: FirebaseAnalytics,
    private val consentState: ConsentStateHolder,
    private val remoteStringRepository: RemoteStringRepository,
    errorHandler: RevolverErrorHandler<DealsMyPointsState, DealsMyPointsEffect, Throwable>,
    initialState: DealsMyPointsState = DealsMyPointsState.Loading()
) : RevolverViewModel<DealsMyPointsEvent, DealsMyPointsState, DealsMyPointsEffect>(
    initialState = initialState
) {

    // The banner impression is logged only once per view model.
    internal var seenPointsWarningBanner = false

    init {
        internalEventHandler(
            DealsMyPointsEvent.ViewAppeared::class,
            ::onViewAppeared
        )

        internalEventHandler(
            DealsMyPointsEvent.ViewAllPressed::class,
            ::onViewAllPressed
        )

        internalEventHandler(
            DealsMyPointsEvent.LearnMorePressed::class,
            ::onLearnMorePressed
        )

        internalEventHandler(
            DealsMyPointsEvent.PointsWarningBannerComesIntoView::class,
            ::onPointsWarningBannerComesIntoView
        )

        internalEventHandler(
            DealsMyPointsEvent.PointHistoryHintPressed::class,
            ::onPointHistoryHintPressed
        )

        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    /**
     * Sets the flag before logging, so further visibility events for the banner log nothing.
     */
    private fun onPointsWarningBannerComesIntoView(
        event: DealsMyPointsEvent.PointsWarningBannerComesIntoView,
        emitter: Emitter<DealsMyPointsState, DealsMyPointsEffect>
    ) {
        if (!seenPointsWarningBanner) {
            seenPointsWarningBanner = true

            analytics.logEvent(
                "view_content",
                {
                    param("item_id", "DealsPointNotificationImpression")
                    param("item_name", "DealsPointNotificationImpression")
                    param("item_category", "loyalty perks")
                    param("item_variant", "Unused Points Banner")
                }
            )
        }
    }

    private suspend fun onLearnMorePressed(
        event: DealsMyPointsEvent.LearnMorePressed,
        emitter: Emitter<DealsMyPointsState, DealsMyPointsEffect>
    ) {
        // The navigation result is not acted on here; it is emitted as an effect for the view.
        val dealsTutorialNavigationEvent = navigation.push(Route.DealsTutorial)

        emitter.effect(
            DealsMyPointsEffect.Navigation(
                navigationEvent = dealsTutorialNavigationEvent
            )
        )
    }

    private suspend fun onPointHistoryHintPressed(
        event: DealsMyPointsEvent.PointHistoryHintPressed,
        emitter: Emitter<DealsMyPointsState, DealsMyPointsEffect>
    ) {
        // Logs the tap before navigating, so the event is recorded even if pushAsModal throws.
        analytics.logEvent(
            "select_content",
            {
                param("item_id", "DealsPointsHistoryGlossary")
                param("item_name", "DealsPointsHistoryGlossary")
                param("item_category", "loyalty perks")
                param("item_variant", "Active Points")
            }
        )
        
        // Opens the glossary as a modal, whereas the other handlers use push.
        val modalEvent = navigation.pushAsModal(Route.DealsMyPointsGlossary)

        emitter.effect(
            DealsMyPointsEffect.Navigation(
                navigationEvent = modalEvent
            )
        )
    }

    private suspend fun onViewAllPressed(
        event: DealsMyPointsEvent.ViewAllPressed,
        emitter: Emitter<DealsMyPointsState, DealsMyPointsEffect>
    ) {
        val navigationEvent = navigation.push(Route.DealsMyPointsHistory)

        emitter.effect(
            DealsMyPointsEffect.Navigation(
                navigationEvent = navigationEvent
            )
        )
    }

    private suspend fun onViewAppeared(
        event: DealsMyPointsEvent.ViewAppeared,
        emitter: Emitter<DealsMyPointsState, DealsMyPointsEffect>
    ) {
        // Marks this route as current before any repository call, so the route is set even if a
        // later load throws.
        navigation.setCurrentRouteOnScreenView(
            route = RouteInstance.from(
                route = Route.DealsMyPoints
            )
        )

        // The whole history is mapped, not just the first entries, because its full size decides
        // showViewAllButton below.
        val pointsHistoryItems = dealsRepository.getMyPointsHistory().map { dealsPointsHistoryTransaction ->
            DealsPointsHistoryItem.from(dealsPointsHistoryTransaction, remoteStringRepository = remoteStringRepository)
        }

        val shouldShowExpiringPoints = dealsRepository.shouldShowExpiringPoints()
        val isLoyaltyContentAllowed = consentState.isLoyaltyContentAllowed()
        // Banner content is fetched only when the repository reports expiring points and consent
        // allows loyalty content. Otherwise the banner stays null.
        val pointsWarningBannerContent =
            if (shouldShowExpiringPoints && isLoyaltyContentAllowed)
                dealsRepository.getPointsActionCardAndBannerContent() else null

        val pointsWarningBanner = pointsWarningBannerContent?.let {
            // A key with null or empty replacements uses the plain translate overload; otherwise
            // the replacement map fills the key's placeholders.
            DealsMyPointsState.MyPoints.PointsWarningBanner(
                pointsWarning = Banner.from(
                    text = it.translationStringPair.let { (key, replacements) ->
                        if (replacements.isNullOrEmpty()) remoteStringRepository.translate(key)
                        else remoteStringRepository.translate(key, replacements)
                    },
                    type = Banner.BannerType.WARNING,
                    remoteStringRepository = remoteStringRepository
                ),
                analyticsString = it.analyticsId.value
            )
        }

        // Example: with 7 history entries the state keeps the first 5 and showViewAllButton is
        // true, while with exactly 5 it is false. A null active-points total is shown as 0.
        emitter.state(
            DealsMyPointsState.MyPoints(
                pointsHistoryItems = pointsHistoryItems.take(POINTS_HISTORY_LIST_LENGTH),
                pointsValidDurationText = remoteStringRepository.translate(
                    PhraseKeys.DEAL_MYPOINTS_VALIDDURATION_LABEL,
                    mapOf("days" to dealsRepository.loyaltyTransactionWithinDays)
                ),
                pointsWarningBanner = pointsWarningBanner,
                totalPointsText = remoteStringRepository.translate(
                    PhraseKeys.DEAL_MYPOINTS_TOTALPOINTS_LABEL,
                    mapOf("pointsValue" to (dealsRepository.getActiveLoyaltyPoints() ?: 0))
                ),
                showViewAllButton = (pointsHistoryItems.size > POINTS_HISTORY_LIST_LENGTH)
            )
        )
        
        // Reached only after the state is emitted, so it is skipped when any load above throws.
        navigation.onScreenDataLoaded(Route.DealsMyPoints)
    }
}
