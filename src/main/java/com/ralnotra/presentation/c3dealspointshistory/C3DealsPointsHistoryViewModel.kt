/*
 * Drives a points-history screen from a single event: when the view appears, it records the
 * screen's route with navigation, publishes a fixed points-history list as state, and then reports
 * that the screen's data has loaded. The state starts as Loading unless another initial state is
 * passed in. Failures go to the injected error handler.
 */
package com.ralnotra.presentation.c3dealspointshistory

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3dealspointshistory.models.C3PointsExpiring
import com.ralnotra.presentation.c3dealspointshistory.models.C3PointsHistoryGroup
import com.ralnotra.presentation.c3dealspointshistory.models.C3PointsHistoryLineItem
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

@Suppress("CanConvertToMultiDollarString")
class C3DealsPointsHistoryViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val analyticsRepository: AnalyticsRepository,
    errorHandler: RevolverErrorHandler<C3DealsPointsHistoryState, C3DealsPointsHistoryEffect, Throwable>,
    initialState: C3DealsPointsHistoryState = C3DealsPointsHistoryState.Loading(),
) : RevolverViewModel<C3DealsPointsHistoryEvent, C3DealsPointsHistoryState, C3DealsPointsHistoryEffect>(
    initialState
) {
    /**
     * Keeping the list in the companion means one instance is shared by every view model, so each
     * appearance emits the same object.
     */
    companion object {
        // Fixed history shown once the screen appears
        private val sampleHistory = C3DealsPointsHistoryState.PointsHistoryList(
            C3PointsExpiring(
                "1335 points",
                "Expires August 1, 2026"
            ),
            listOf(
                C3PointsHistoryGroup(
                    "May",
                    listOf(
                        C3PointsHistoryLineItem("May 10", "12:53 PM", "+1450", "Expired May 10, 2027")
                    )
                ),
                C3PointsHistoryGroup(
                    "April",
                    listOf(
                        C3PointsHistoryLineItem("April 5", "18:45 PM", "+250", "Expired April 5, 2027"),
                        C3PointsHistoryLineItem("April 1", "10:20 AM", "+300", "Expired April 1, 2027")
                    )
                ),
                C3PointsHistoryGroup(
                    "August",
                    listOf(
                        C3PointsHistoryLineItem("Aug 1", "21:45 PM", "+1335", "Expired Aug 1, 2026")
                    )
                )
            )
        )
    }

    /**
     * ViewAppeared is the only event this class registers a handler for, so other event types get
     * no handling from here.
     */
    init {
        addEventHandler<C3DealsPointsHistoryEvent.ViewAppeared>(::onViewAppeared)
        addErrorHandler(errorHandler)
    }

    /**
     * The steps run in order. The route is recorded before any state is emitted. The loaded signal
     * comes only after the list is in state, so it never fires while the screen still shows
     * Loading.
     */
    private suspend fun onViewAppeared(
        event: C3DealsPointsHistoryEvent.ViewAppeared,
        emitter: Emitter<C3DealsPointsHistoryState, C3DealsPointsHistoryEffect>
    ) {
        // This uses the same Route constant that is later passed to onScreenDataLoaded, so both
        // navigation calls refer to the same screen.
        val route = RouteInstance.from(Route.C3DealsPointsHistory)
        navigation.setCurrentRouteOnScreenView(route)
        emitter.state(sampleHistory)
        navigation.onScreenDataLoaded(Route.C3DealsPointsHistory)
    }

}
