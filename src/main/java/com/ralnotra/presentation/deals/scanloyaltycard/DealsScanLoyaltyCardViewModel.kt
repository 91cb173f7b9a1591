/*
 * Drives the loyalty scan-card screen as an event-driven view model, with three handlers
 * registered in init and thrown failures routed to the injected error handler. When the view
 * appears, it records the route, shows a Loaded state whose code is still Loading, and launches a
 * repository fetch. The fetched token is not shown directly but sent back as a LoyaltyCodeUpdate
 * event. The update handler builds the formatted code, its accessibility text and the info box,
 * and picks Error when the token is null. Pressing problems-with-scanning pushes a route and
 * forwards the result as a navigation effect.
 */
package com.ralnotra.presentation.deals.scanloyaltycard

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.deals.models.DealsLoyaltyCode
import com.ralnotra.presentation.deals.models.DealsLoyaltyCodeImpl
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatter
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.deals.DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DealsScanLoyaltyCardViewModel(
    private val dealsRepository: DealsRepository,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val scanCodeFormatter: DealsScanCodeFormatter,
    errorHandler: RevolverErrorHandler<DealsScanLoyaltyCardState, DealsScanLoyaltyCardEffect, Throwable>,
    initialState: DealsScanLoyaltyCardState = DealsScanLoyaltyCardState.Loading()
) : RevolverViewModel<DealsScanLoyaltyCardEvent, DealsScanLoyaltyCardState, DealsScanLoyaltyCardEffect>(
    initialState
) {
    /**
     * Holds the running fetch so that a later appearance can cancel it before starting another; it
     * stays null until the first ViewAppeared.
     */
    internal var cachedLoyaltyScanCodeJob: Job? = null

    init {
        addEventHandler<DealsScanLoyaltyCardEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<DealsScanLoyaltyCardEvent.LoyaltyCodeUpdate>(::onLoyaltyCardUpdate)
        addEventHandler<DealsScanLoyaltyCardEvent.ProblemsWithScanningPressed>(::onProblemsWithScanningPressed)
        addErrorHandler(errorHandler)
    }

    private fun onLoyaltyCardUpdate(
        event: DealsScanLoyaltyCardEvent.LoyaltyCodeUpdate,
        emitter: Emitter<DealsScanLoyaltyCardState, DealsScanLoyaltyCardEffect>
    ) {
        // A null code gives the Error state with null display and accessibility text; any non-null
        // code gives the Code state with both texts taken from the formatter.
        val loyaltyCode = DealsLoyaltyCodeImpl(
            scanCode = event.code,
            scanCodeText = event.code?.let { scanCodeFormatter.formatScanCode(it) },
            scanCodeAccessibilityText = event.code?.let {
                // The translated phrase gets the formatter's accessibility form of the code under
                // the "code" placeholder.
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_LIST_LOYALTY_CODE_ACCESSIBILITY,
                    mapOf("code" to scanCodeFormatter.formatAccessibilityCode(it))
                )
            },
            state = if (event.code == null) DealsLoyaltyCode.State.Error else DealsLoyaltyCode.State.Code
        )

        // The info box is built again here because each Loaded state replaces the previous one
        // whole.
        val infoBox = DealsScanLoyaltyCardState.LoyaltyInfoBox(remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL))
        emitter.state(DealsScanLoyaltyCardState.Loaded(loyaltyCode, infoBox))
    }

    private suspend fun onProblemsWithScanningPressed(
        event: DealsScanLoyaltyCardEvent.ProblemsWithScanningPressed,
        emitter: Emitter<DealsScanLoyaltyCardState, DealsScanLoyaltyCardEffect>
    ) {
        val loyaltyCardParams = Route.DealsProblemWithScanning.Params.loyaltyCardParams()

        // The value returned by push is wrapped unchanged into the navigation effect for the
        // screen to act on.
        val eventEffect = navigation.push(Route.DealsProblemWithScanning, loyaltyCardParams)
        emitter.effect(DealsScanLoyaltyCardEffect.Navigation(eventEffect))
    }

    private suspend fun onViewAppeared(
        event: DealsScanLoyaltyCardEvent.ViewAppeared,
        emitter: Emitter<DealsScanLoyaltyCardState, DealsScanLoyaltyCardEffect>
    ) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.DealsScanView))
        val infoBox = DealsScanLoyaltyCardState.LoyaltyInfoBox(
            remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
        )

        val initialLoadingState = DealsScanLoyaltyCardState.Loaded(
            DealsLoyaltyCodeImpl(null, null, null, DealsLoyaltyCode.State.Loading),
            infoBox
        )
        // The placeholder state goes out before the fetch starts, and onScreenDataLoaded is called
        // right after it rather than when the code arrives.
        emitter.state(initialLoadingState)
        navigation.onScreenDataLoaded(Route.DealsScanView)

        // Only one loyalty code load may run at a time
        cachedLoyaltyScanCodeJob?.cancel()
        cachedLoyaltyScanCodeJob = viewModelScope.launch {
            val token = try {
                dealsRepository.getLoyaltyScanCode().token
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled fetch stops instead of being turned
                // into an Error update.
                throw e
            } catch (e: Exception) {
                // A failed load is reported as a null code, which shows the Error state
                null
            }
            // The result re-enters the event pipeline, so onLoyaltyCardUpdate alone builds the
            // final state for both success and failure.
            emit(DealsScanLoyaltyCardEvent.LoyaltyCodeUpdate(token))
        }
    }
}
