/*
 * Drives the packaging choice screen: handlers registered in init turn user events into a new
 * state or a navigation effect, and errors of type Throwable are passed to the injected
 * errorHandler. ViewAppeared records the route, emits a PackagingSelection state with the three
 * fixed options and the first one preselected, then reports the screen data as loaded. SavePressed
 * logs a select_content analytics event before popping back, while ClosePressed pops without
 * logging. The state starts as Loading unless another initial state is passed in.
 */
package com.ralnotra.presentation.packagingselection

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.packagingselection.models.PackagingSelectItem
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class PackagingSelectionViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<PackagingSelectionState, PackagingSelectionEffect, Throwable>,
    initialState: PackagingSelectionState = PackagingSelectionState.Loading(),
): RevolverViewModel<PackagingSelectionEvent, PackagingSelectionState, PackagingSelectionEffect>(initialState) {

    /**
     * The three options are built once per view model, so their titles and subtitles are
     * translated at construction and not refreshed later. The ids "0", "1" and "2" are the values
     * currentPackagingTypeId holds.
     */
    private val packagingItems =   listOf(PackagingSelectItem(typeId = "0",
        title = remoteStringRepository.translate(PhraseKeys.ORDER_PACKAGING_SELECTION_SINGLE_USE_TITLE),
        additionalText = remoteStringRepository.translate(PhraseKeys.ORDER_PACKAGING_FEE)),
        PackagingSelectItem(typeId = "1",
            title = remoteStringRepository.translate(PhraseKeys.ORDER_PACKAGING_SELECTION_REUSABLE_TITLE),
            additionalText = remoteStringRepository.translate(PhraseKeys.ORDER_PACKAGING_REUSABLE_DEPOSIT)),
        PackagingSelectItem(typeId = "2",
            title = remoteStringRepository.translate(PhraseKeys.ORDER_PACKAGING_SELECTION_PERSONAL_TITLE),
            additionalText = null))

    /**
     * Binds each of the four event types to its own handler through the type parameter, so each
     * handler receives only its event subtype.
     */
    init {
        addEventHandler<PackagingSelectionEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<PackagingSelectionEvent.PackagingTypeSelected>(::onPackagingTypeSelected)
        addEventHandler<PackagingSelectionEvent.SavePressed>(::onSavePressed)
        addEventHandler<PackagingSelectionEvent.ClosePressed>(::onClosePressed)

        // The injected handler shares this view model's state and effect types, so any state or
        // effect it produces for an error is of the same kind the event handlers produce.
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    private suspend fun onClosePressed(
        savePressed: PackagingSelectionEvent.ClosePressed,
        emitter: Emitter<PackagingSelectionState, PackagingSelectionEffect>,
    ) {
        emitter.effect(PackagingSelectionEffect.Navigation(NavigationEvent.Pop))
    }

    private suspend fun onPackagingTypeSelected(
        savePressed: PackagingSelectionEvent.PackagingTypeSelected,
        emitter: Emitter<PackagingSelectionState, PackagingSelectionEffect>,
    ) {

    }

    private suspend fun onSavePressed(
        savePressed: PackagingSelectionEvent.SavePressed,
        emitter: Emitter<PackagingSelectionState, PackagingSelectionEffect>,
    ) {
        // Logging happens before the Pop effect, so the tap is recorded even though the screen is
        // then left; no state is emitted, so saving does not change the selection held here.
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.SAVE)
        }
        emitter.effect(PackagingSelectionEffect.Navigation(NavigationEvent.Pop))
    }

    private suspend fun onViewAppeared(
        viewAppeared: PackagingSelectionEvent.ViewAppeared,
        emitter: Emitter<PackagingSelectionState, PackagingSelectionEffect>,
    ) {
        // The route is set before the state is emitted, and onScreenDataLoaded runs only after it,
        // so navigation learns of the screen first and of its loaded data last.
        val routeInstance = RouteInstance.from(Route.PackagingSelection)
        navigation.setCurrentRouteOnScreenView(routeInstance)
        // currentPackagingTypeId takes the first item's id, "0", on every appearance, so an
        // earlier selection is replaced each time the view appears again; informationSection is
        // always null here.
        emitter.state(PackagingSelectionState.PackagingSelection(
            items = packagingItems,
            currentPackagingTypeId = packagingItems.first().typeId,
            informationSection = null
        ))
        navigation.onScreenDataLoaded(Route.PackagingSelection)
    }
}
