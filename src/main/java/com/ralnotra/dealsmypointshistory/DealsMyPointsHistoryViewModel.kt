/*
 * Loads the deals points history and publishes it as screen state. loadMyPointsHistory emits a
 * ViewAppeared event, which init routes to onViewAppeared. Any Throwable raised there goes to the
 * injected error handler, so no MyPointsHistory state is emitted.
 */
package com.ralnotra.dealsmypointshistory

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.deals.models.DealsPointsHistoryItem
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.deals.DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class DealsMyPointsHistoryViewModel(
    private val dealsRepository: DealsRepository,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    errorHandler: RevolverErrorHandler<DealsMyPointsHistoryState, RevolverEffect, Throwable>,
    initialState: DealsMyPointsHistoryState = DealsMyPointsHistoryState.Loading()
) : RevolverViewModel<DealsMyPointsHistoryEvent, DealsMyPointsHistoryState, RevolverEffect>(initialState) {
    init {
        addEventHandler<DealsMyPointsHistoryEvent.ViewAppeared>(::onViewAppeared)
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    /**
     * What the screen calls when it appears and when the error screen's retry is pressed.
     */
    fun loadMyPointsHistory(params: String) = emit(DealsMyPointsHistoryEvent.ViewAppeared(params))

    private suspend fun onViewAppeared(
        event: DealsMyPointsHistoryEvent.ViewAppeared,
        emitter: Emitter<DealsMyPointsHistoryState, RevolverEffect>
    ) {
        // Runs before the load, so the route is already set even when the repository call below
        // throws.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.DealsMyPointsHistory))
        val myPoints = dealsRepository.getMyPointsHistory()
        // Each repository entry is mapped through DealsPointsHistoryItem.from; an empty history
        // still yields MyPointsHistory with an empty list rather than an error.
        emitter.state(DealsMyPointsHistoryState.MyPointsHistory(myPoints.map { DealsPointsHistoryItem.from(it, remoteStringRepository) }))
        // Reached only after the state is emitted; a failed load skips it and leaves the error
        // handler to respond.
        navigation.onScreenDataLoaded(Route.DealsMyPointsHistory)
    }
}
