/*
 * Runs the deals tutorial screen. The screen starts in the Loading state. When the view appears,
 * the handler marks the tutorial route as current and builds slides from the repository's
 * onboarding slides using remote strings. It then emits the DealsTutorial state, reports the
 * screen as loaded and logs tutorial_begin. Completing the tutorial only logs tutorial_complete.
 * Both analytics events add the punch-card flag only for the Punch loyalty type.
 */
package com.ralnotra.presentation.dealstutorial

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.deals.models.DealsTutorialSlide
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class DealsTutorialViewModel(
    private val dealsRepository: DealsRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    errorHandler: RevolverErrorHandler<DealsTutorialState, RevolverEffect, Throwable>,
    initialState: DealsTutorialState = DealsTutorialState.Loading()
) : RevolverViewModel<DealsTutorialEvent, DealsTutorialState, RevolverEffect>(
    initialState = initialState
) {
    /**
     * Re-reads the repository's loyalty type on each access, so a later change shows up in the
     * next logged event.
     */
    internal val isPunchcardMarket: Boolean
        get() = dealsRepository.loyaltyType == DealsLoyaltyType.Punch

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onTutorialComplete)
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * Emits no state or effect; its only work is the analytics call.
     */
    private fun onTutorialComplete(
        event: DealsTutorialEvent.TutorialCompleted,
        emitter: Emitter<DealsTutorialState, RevolverEffect>
    ) {
        firebaseAnalytics.logEvent("tutorial_complete") {
            if (isPunchcardMarket) {
                param(AnalyticsParameters.IsPunchCard, true)
            }
        }
    }

    private suspend fun onViewAppeared(
        event: DealsTutorialEvent.ViewAppeared,
        emitter: Emitter<DealsTutorialState, RevolverEffect>
    ) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.DealsTutorial))
        val slides = dealsRepository.dealsOnboardingSlides.map {
            DealsTutorialSlide.from(it, remoteStringRepository)
        }
        // The accessibility lambda captures the built slide list and turns a zero-based index into
        // one-based text: index 0 with three slides gives index 1 and count 3.
        emitter.state(
            DealsTutorialState.DealsTutorial(
                slides = slides,
                getIndexAccessibilityString = {
                    remoteStringRepository.translate(PhraseKeys.DEAL_TUTORIAL_PAGE_ACCESSIBILITY, mapOf("index" to it + 1, "count" to slides.size))
                }
            )
        )
        // Runs only after the content state is emitted, so the screen is reported as loaded once
        // slides are present.
        navigation.onScreenDataLoaded(Route.DealsTutorial)

        firebaseAnalytics.logEvent("tutorial_begin") {
            if (isPunchcardMarket) {
                param(AnalyticsParameters.IsPunchCard, true)
            }
        }
    }
}
