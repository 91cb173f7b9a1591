/*
 * Builds a fixed glossary of five point-event types from remotely translated strings and closes
 * the screen when the user confirms. Events reach the private handlers registered in init.
 * ViewAppeared sets the current route, translates a title and description for each type, emits one
 * glossary state, and then reports the screen data as loaded. GotItButtonClicked logs an analytics
 * event and emits a navigation effect built from the dismiss result. The state starts as Loading
 * unless another initial state is passed in, and the injected error handler is registered for
 * Throwable.
 */
package com.ralnotra.presentation.dealsmypointsglossary

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.deals.models.DealsPointsEventType
import com.ralnotra.presentation.dealsmypointsglossary.models.DealsMyPointsGlossaryItem
import com.ralnotra.presentation.navigation.Navigation
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class DealsMyPointsGlossaryViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<DealsMyPointsGlossaryState, DealsMyPointsGlossaryEffect, Throwable>,
    initialState: DealsMyPointsGlossaryState = DealsMyPointsGlossaryState.Loading()
) : RevolverViewModel<DealsMyPointsGlossaryEvent, DealsMyPointsGlossaryState, DealsMyPointsGlossaryEffect>(
    initialState,
) {

    /**
     * Handlers are keyed by event subtype, so each new event subtype needs its own registration
     * here or it has no handler in this class.
     */
    init {
        addEventHandler<DealsMyPointsGlossaryEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<DealsMyPointsGlossaryEvent.GotItButtonClicked>(::onGotItButtonClicked)
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: DealsMyPointsGlossaryEvent.ViewAppeared,
        emitter: Emitter<DealsMyPointsGlossaryState, DealsMyPointsGlossaryEffect>
    ) {

        // This runs before any translate call, so the route is already set even if a translation
        // throws.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.DealsMyPointsGlossary))

        // Each item pairs an item-title phrase with its glossary-description phrase, and its type
        // ties the entry to one point event type.
        val earned = DealsMyPointsGlossaryItem(
            title = remoteStringRepository.translate(PhraseKeys.DEAL_POINT_HISTORY_EARNED_ITEM),
            description = remoteStringRepository
                .translate(PhraseKeys.DEAL_POINT_HISTORY_GLOSSARY_EARNED_DESCRIPTION),
            type = DealsPointsEventType.Earned
        )
        val returned = DealsMyPointsGlossaryItem(
            title = remoteStringRepository.translate(PhraseKeys.DEAL_POINT_HISTORY_RETURNED_ITEM),
            description = remoteStringRepository
                .translate(PhraseKeys.DEAL_POINT_HISTORY_GLOSSARY_RETURNED_DESCRIPTION),
            type = DealsPointsEventType.Returned
        )

        val used = DealsMyPointsGlossaryItem(
            title = remoteStringRepository.translate(PhraseKeys.DEAL_POINT_HISTORY_USED_ITEM),
            description = remoteStringRepository
                .translate(PhraseKeys.DEAL_POINT_HISTORY_GLOSSARY_USED_DESCRIPTION),
            type = DealsPointsEventType.Used
        )

        val expired = DealsMyPointsGlossaryItem(
            title = remoteStringRepository.translate(PhraseKeys.DEAL_POINT_HISTORY_EXPIRED_ITEM),
            description = remoteStringRepository
                .translate(PhraseKeys.DEAL_POINT_HISTORY_GLOSSARY_EXPIRED_DESCRIPTION),
            type = DealsPointsEventType.Expired
        )

        val reversed = DealsMyPointsGlossaryItem(
            title = remoteStringRepository.translate(PhraseKeys.DEAL_POINT_HISTORY_REVERSED_ITEM),
            description = remoteStringRepository
                .translate(PhraseKeys.DEAL_POINT_HISTORY_GLOSSARY_REVERSED_DESCRIPTION),
            type = DealsPointsEventType.Reversed
        )

        // A single emission replaces Loading with all five items, in the order earned, returned,
        // used, expired, reversed.
        emitter.state(
            DealsMyPointsGlossaryState.DealsMyPointsGlossary(
                items = listOf(
                    earned,
                    returned,
                    used,
                    expired,
                    reversed
                )
            )
        )
        // Called only after the state has been emitted, so the loaded signal never comes before
        // the data.
        navigation.onScreenDataLoaded(Route.DealsMyPointsGlossary)
    }

    private suspend fun onGotItButtonClicked(

        event: DealsMyPointsGlossaryEvent.GotItButtonClicked,
        emitter: Emitter<DealsMyPointsGlossaryState, DealsMyPointsGlossaryEffect>

    ) {
        // The event name is fixed, and the empty builder block adds no parameters.
        firebaseAnalytics.logEvent("select_content") { }
        // dismiss() is called here, after logging, and its return value is carried in the effect.
        emitter.effect(DealsMyPointsGlossaryEffect.Navigation(navigation.dismiss()))
    }
}
