/*
 * Drives the scan-code help screen through two events registered in init, with errors passed to
 * the injected handler. On appear, the route params choose the source of the code. Deal mode
 * formats its redemption code once. Loyalty mode starts a coroutine that collects refreshable
 * codes and sends each one back as a LoyaltyCodeUpdate event. Both paths build a
 * ProblemWithScanning state with display and accessibility text, and report the screen's data as
 * loaded once.
 */
package com.ralnotra.presentation.dealsproblemwithscanning

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.Route.DealsProblemWithScanning.Params.Mode
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatter
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.deals.DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DealsProblemWithScanningViewModel(
    private val dealsRepository: DealsRepository,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val scanCodeFormatter: DealsScanCodeFormatter,
    errorHandler: RevolverErrorHandler<DealsProblemWithScanningState, RevolverEffect, Throwable>,
    initialState: DealsProblemWithScanningState = DealsProblemWithScanningState.Loading()
) : RevolverViewModel<DealsProblemWithScanningEvent, DealsProblemWithScanningState, RevolverEffect>(initialState) {

    /**
     * Holds the running loyalty code collection so that a repeated ViewAppeared can cancel it
     * before starting another. It stays null in deal mode.
     */
    internal var cachedLoyaltyCodeJob: Job? = null

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onLoyaltyCardUpdate)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: DealsProblemWithScanningEvent.ViewAppeared,
        emitter: Emitter<DealsProblemWithScanningState, RevolverEffect>
    ) {
        val params = navigation.deserializeRouteParams(Route.DealsProblemWithScanning, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.DealsProblemWithScanning, params))
        when (params.mode) {
            Mode.LoyaltyCard -> {
                // Cancel any previous loyalty code collection before starting a new one.
                cachedLoyaltyCodeJob?.cancel()
                // The collection runs in viewModelScope, not through the emitter, so it outlives
                // this handler and each code returns as an event for onLoyaltyCardUpdate. If the
                // repository returns null, no update is sent and the state is left unchanged.
                cachedLoyaltyCodeJob = viewModelScope.launch {
                    dealsRepository.getRefreshableLoyaltyScanCode()
                        ?.catch {
                            // The qualified receiver is needed because a bare emit inside catch
                            // would target the flow's collector. A failing flow becomes one update
                            // with a null code, and collection then ends.
                            this@DealsProblemWithScanningViewModel.emit(DealsProblemWithScanningEvent.LoyaltyCodeUpdate(null))
                        }
                        ?.collect { code ->
                            emit(DealsProblemWithScanningEvent.LoyaltyCodeUpdate(code))
                        }
                }
            }
            Mode.Deal -> {
                // Deal mode requires a redemption code. requireNotNull throws when the params lack
                // one, so no state is emitted.
                val redemptionCode = requireNotNull(params.redemptionCode)
                emitter.state(
                    DealsProblemWithScanningState.ProblemWithScanning(
                        scanCodeText = scanCodeFormatter.formatScanCode(redemptionCode),
                        scanCodeAccessibilityText = remoteStringRepository.translate(
                            PhraseKeys.DEAL_LIST_LOYALTY_CODE_ACCESSIBILITY,
                            mapOf("code" to scanCodeFormatter.formatAccessibilityCode(redemptionCode))
                        )
                    )
                )
                // Deal mode has its code at once, so loading is reported right after its only
                // state.
                navigation.onScreenDataLoaded(Route.DealsProblemWithScanning)
            }
        }
    }

    private fun onLoyaltyCardUpdate(
        event: DealsProblemWithScanningEvent.LoyaltyCodeUpdate,
        emitter: Emitter<DealsProblemWithScanningState, RevolverEffect>
    ) {
        // This is read before the new state is emitted. The first update after Loading reports
        // data loaded, while later refreshes find ProblemWithScanning and skip it.
        val isInitialDataLoad = state.value is DealsProblemWithScanningState.Loading
        // A null code, as sent when the flow fails, still produces ProblemWithScanning, but with
        // both texts null.
        emitter.state(
            DealsProblemWithScanningState.ProblemWithScanning(
                scanCodeText = event.code?.let { scanCodeFormatter.formatScanCode(it) },
                scanCodeAccessibilityText = event.code?.let {
                    remoteStringRepository.translate(
                        PhraseKeys.DEAL_LIST_LOYALTY_CODE_ACCESSIBILITY,
                        mapOf("code" to scanCodeFormatter.formatAccessibilityCode(it))
                    )
                }
            )
        )
        if (isInitialDataLoad) {
            navigation.onScreenDataLoaded(Route.DealsProblemWithScanning)
        }
    }
}
