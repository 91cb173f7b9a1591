/*
 * Drives a screen that lists the deals sharing one offer id and handles taps on them. A
 * ViewAppeared event decodes the route params and records the current route. It then loads and
 * builds the deals, keeps those matching the route's offerId and emits the list state. After that
 * it reports the screen data as loaded. A DealPressed event logs the click to the activity
 * repository and to Firebase Analytics, pushes the details route, and emits the returned action as
 * a navigation effect.
 */
package com.ralnotra.presentation.dealsstackedlist

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.navigation.models.Route.DealsDetails
import com.ralnotra.core.navigation.models.Route.DealsStackedList
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.deals.utils.DealsListBuilder
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.models.ActivityOfferType
import com.ralnotra.repository.deals.DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class DealsStackedListViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val dealsRepository: DealsRepository,
    private val dealsListBuilder: DealsListBuilder,
    private val activityRepository: ActivityRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<DealsStackedListState, DealsStackedListEffect, Throwable>,
    initialState: DealsStackedListState = DealsStackedListState.Loading()
) : RevolverViewModel<DealsStackedListEvent, DealsStackedListState, DealsStackedListEffect>(initialState) {

    /**
     * Binds each event class to its handler method, and registers the injected error handler for
     * Throwable.
     */
    init {
        internalEventHandler(
            DealsStackedListEvent.ViewAppeared::class,
            ::onViewAppeared
        )

        internalEventHandler(
            DealsStackedListEvent.DealPressed::class,
            ::onDealPressed
        )

        // Throwable::class matches every exception type, including the ContentDoesntExistException
        // that onViewAppeared throws when nothing matches.
        internalErrorHandler(
            Throwable::class,
            errorHandler::handleError
        )
    }

    /**
     * Both analytics calls run before navigation, so a click is logged even if the user leaves the
     * screen right after.
     */
    private suspend fun onDealPressed(
        event: DealsStackedListEvent.DealPressed,
        emitter: Emitter<DealsStackedListState, DealsStackedListEffect>
    ) {
        activityRepository.logOfferClick(
            offerId = event.dealsListItem.offerKey.offerId,
            offerType = ActivityOfferType.Deal
        )

        firebaseAnalytics.logEvent(
            "select_offer"
        ) {
            param(AnalyticsParameters.OfferType, AnalyticsParameters.OfferType.DEAL)
            param(AnalyticsParameters.OfferId, event.dealsListItem.offerKey.offerId.toString())
            param(AnalyticsParameters.OfferName, event.dealsListItem.title)
        }

        val route = DealsDetails.Params(event.dealsListItem.offerKey)
        // push returns a reversible action, and the view receives it through the Navigation effect
        // rather than navigating here.
        val reversibleAction = navigation.push(DealsDetails, route)
        emitter.effect(DealsStackedListEffect.Navigation(reversibleAction))
    }

    private suspend fun onViewAppeared(
        event: DealsStackedListEvent.ViewAppeared,
        emitter: Emitter<DealsStackedListState, DealsStackedListEffect>
    ) {
        // The same decoded params identify the route instance and supply the offerId used to
        // filter deals.
        val params = navigation.deserializeRouteParams(DealsStackedList, event.params)
        val routeInstance = RouteInstance.from(DealsStackedList, params)

        navigation.setCurrentRouteOnScreenView(routeInstance)

        // A null deals list becomes empty, so it ends in the exception below rather than a null
        // failure. For example, if 5 items are built and 3 have offerId 42, then 3 remain.
        val deals = dealsListBuilder.buildStackedDealsListContent(
            deals = dealsRepository.getDealsList().orEmpty()
        ).filter { it.offerKey.offerId == params.offerId }

        if (deals.isEmpty()) throw ContentDoesntExistException("could not find any deals with offerid: " + params.offerId)

        // The title comes from the first matching deal, and the subtitle's amount is the match
        // count, 3 in the example above.
        val dealsStackedListState = DealsStackedListState.DealsStackedList(
            title = deals.first().title,
            subtitle = remoteStringRepository.translate(
                key = PhraseKeys.DEAL_STACKED_LIST_SUBTITLE,
                values = mapOf("amount" to deals.size)
            ),
            deals = deals

        )

        emitter.state(dealsStackedListState)
        // This is reached only after the state is emitted, so it is skipped when the empty-list
        // exception is thrown.
        navigation.onScreenDataLoaded(DealsStackedList)

    }

}
