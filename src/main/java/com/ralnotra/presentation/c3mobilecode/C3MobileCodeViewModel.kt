/*
 * Drives the mobile code screen, which shows a scan code, a short code, a points balance and the
 * offers on the dealstack. On ViewAppeared it reads the route params, fetches the points once,
 * tries to add the offer named in the route, then renders the result. Every render goes through
 * showDealstack, which also arms a timer that reloads the dealstack before its scan code expires.
 * Other events toggle edit mode, remove an offer, show info or confirm dialogs, or push routes and
 * emit Navigation effects. Handlers share refreshJob, offerInProgress and availablePoints, and any
 * Throwable that escapes a handler goes to the injected error handler.
 */
package com.ralnotra.presentation.c3mobilecode

import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3deals.models.toOfferData
import com.ralnotra.presentation.c3mobilecode.models.C3MobileCodePrivacyLink
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.c3deals.C3DealstackRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3deals.models.C3Dealstack
import com.ralnotra.repository.c3deals.models.DealstackFullException
import com.ralnotra.repository.c3deals.models.InsufficientPointsException
import com.ralnotra.repository.c3deals.models.OfferAlreadyOnDealstackException
import com.ralnotra.repository.c3deals.models.OfferUnavailableException
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.time.Clock
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State starts as Loading unless initialState is given. refreshThreshold is how long before the
 * scan code expires the dealstack is reloaded.
 */
internal class C3MobileCodeViewModel(
    private val dealstackRepository: C3DealstackRepository,
    private val navigation: Navigation,
    private val clock: Clock,
    private val refreshThreshold: Duration,
    private val pointsStateHolder: C3PointsStateHolder,
    initialState: C3MobileCodeState = C3MobileCodeState.Loading,
    errorHandler: RevolverErrorHandler<C3MobileCodeState, C3MobileCodeEffect, Throwable>,
) : RevolverViewModel<C3MobileCodeEvent, C3MobileCodeState, C3MobileCodeEffect>(initialState) {

    /**
     * Holds the single pending reload, so each new render cancels the old timer instead of
     * stacking timers.
     */
    private var refreshJob: Job? = null
    /**
     * Once true, addOffer only fetches the dealstack and never adds again for this view model.
     */
    private var offerInProgress: Boolean = false
    /**
     * Cached balance shown in every Loaded state; it is read only on ViewAppeared, so timed
     * reloads keep showing that same value.
     */
    private var availablePoints: Int = 0

    init {
        internalEventHandler(C3MobileCodeEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(C3MobileCodeEvent.OfferPressed::class, ::onOfferPressed)
        internalEventHandler(C3MobileCodeEvent.RemoveOffer::class, ::onRemoveOffer)
        internalEventHandler(C3MobileCodeEvent.EditModeTogglePressed::class, ::onEditModeTogglePressed)
        internalEventHandler(C3MobileCodeEvent.ShowMoreMenu::class, ::onShowMoreMenu)
        internalEventHandler(C3MobileCodeEvent.MobileCodeInfoPressed::class, ::onMobileCodeInfoPressed)
        internalEventHandler(C3MobileCodeEvent.AddOfferPressed::class, ::onAddOfferPressed)
        internalEventHandler(C3MobileCodeEvent.PrivacyStatementPressed::class, ::onPrivacyStatementPressed)
        // Failures not caught inside a handler, such as repository errors, are passed to
        // errorHandler.
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: C3MobileCodeEvent.ViewAppeared,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        // Params are decoded first because the offer id to add comes from them.
        val params = navigation.deserializeRouteParams<Route.C3MobileCode.Params>(Route.C3MobileCode, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3MobileCode, params))

        availablePoints = pointsStateHolder.availablePoints()

        // The add is tried before the first render, so the first dealstack shown already holds the
        // new offer. If the add is rejected, the dealstack fetched before the add is shown.
        val data = addOffer(params.id, emitter)
        showDealstack(data, emitter)
        // The screen is reported as loaded only after a Loaded state has been emitted.
        navigation.onScreenDataLoaded(Route.C3MobileCode)
    }

    private suspend fun onOfferPressed(
        event: C3MobileCodeEvent.OfferPressed,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        // Taps that arrive before the dealstack has loaded are ignored.
        val currentState = state.value as? C3MobileCodeState.Loaded ?: return
        // In edit mode a tap asks for confirmation instead of opening details. The removal itself
        // arrives later as a RemoveOffer event.
        if (currentState.editMode) {
            emitter.effect(
                C3MobileCodeEffect.ShowConfirmRemoveOfferAlert(
                    offer = event.offer,
                    title = currentState.translations.confirmRemoveDialogTitle,
                    message = currentState.translations.confirmRemoveDialogBody,
                    confirmButtonText = currentState.translations.confirmRemoveDialogConfirm,
                    cancelButtonText = currentState.translations.confirmRemoveDialogCancel,
                ),
            )
            return
        }

        // Details open as a modal for the pressed offer, typed as a deal.
        val route = navigation.pushAsModal(
            Route.C3DealDetails,
            Route.C3DealDetails.Params(event.offer, Route.C3DealDetails.OfferType.Deal),
        )

        emitter.effect(C3MobileCodeEffect.Navigation(route))
    }

    private suspend fun onRemoveOffer(
        event: C3MobileCodeEvent.RemoveOffer,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        // The repository returns the updated dealstack, which is rendered at once; rendering also
        // restarts the refresh timer.
        val dealstack = dealstackRepository.removeDealstackOffer(MOCK_DEALSTACK_ID, event.offer)
        showDealstack(dealstack, emitter)

        val currentState = state.value
        // The snackbar text comes from the translations of whatever state is current.
        emitter.effect(C3MobileCodeEffect.ShowSnackbar(currentState.translations.offerRemovedSnackbarMessage))
    }

    private fun onEditModeTogglePressed(
        event: C3MobileCodeEvent.EditModeTogglePressed,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        // Ignored while Loading. showDealstack keeps the flag across reloads.
        val currentState = state.value as? C3MobileCodeState.Loaded ?: return
        emitter.state(currentState.copy(editMode = !currentState.editMode))
    }

    private suspend fun onShowMoreMenu(
        event: C3MobileCodeEvent.ShowMoreMenu,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        val route = navigation.showC3MoreMenu()
        emitter.effect(C3MobileCodeEffect.Navigation(route))
    }

    private suspend fun onMobileCodeInfoPressed(
        event: C3MobileCodeEvent.MobileCodeInfoPressed,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        val currentState = state.value
        emitter.effect(
            C3MobileCodeEffect.ShowMobileCodeInfoSheet(
                title = currentState.translations.infoSheetTitle,
                message = currentState.translations.infoSheetBody,
                buttonText = currentState.translations.infoSheetCloseButton,
            ),
        )
    }

    private suspend fun onAddOfferPressed(
        event: C3MobileCodeEvent.AddOfferPressed,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        val route = navigation.push(Route.C3Deals)
        emitter.effect(C3MobileCodeEffect.Navigation(route))
    }

    private suspend fun onPrivacyStatementPressed(
        event: C3MobileCodeEvent.PrivacyStatementPressed,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        // The link's url is passed as the ExternalUrl route argument.
        val route = navigation.push(Route.ExternalUrl, event.link.url)
        emitter.effect(C3MobileCodeEffect.Navigation(route))
    }

    /**
     * Builds a Loaded state from a dealstack and emits it. It is used for the first load, after
     * removals and on timed refreshes.
     */
    private fun showDealstack(
        dealstack: C3Dealstack,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        // Keeps edit mode across reloads and timer refreshes, and falls back to false when no
        // Loaded state exists yet.
        val editMode = (state.value as? C3MobileCodeState.Loaded)?.editMode ?: false

        val data = C3MobileCodeState.Loaded(
            points = "$availablePoints$POINTS_SUFFIX",
            barCodeContent = dealstack.scanCode.code,
            shortCode = dealstack.scanCode.shortCode,
            editMode = editMode,
            dealStack = dealstack.items.map { it.toOfferData() },
            location = "UK Lab 4097 - Alexandra Palace",
            privacyLinks = listOf(
                C3MobileCodePrivacyLink("link1", "Privacy Statement 1", "https://www.restaurant.example/link1"),
                C3MobileCodePrivacyLink("link2", "Privacy Statement 2", "https://www.restaurant.example/link2"),
            ),
        )

        emitter.state(data)
        // Every render re-arms the timer from the new expiry, so timed reloads chain: each refresh
        // schedules the next one.
        setupRefreshTimer(dealstack, emitter)
    }

    // Reloads the dealstack once the scan code is within the refresh threshold of expiring.
    private fun setupRefreshTimer(
        data: C3Dealstack,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ) {
        // Cancelled before any early return, so a dealstack that is already close to expiry leaves
        // no old timer running.
        refreshJob?.cancel()
        // Example: a scan code expiring 10 minutes from now with a 2 minute threshold gives an 8
        // minute delay.
        val refreshDelay = data.expiresAt - clock.now() - refreshThreshold
        // A code that is already within the threshold, or already expired, gets no timer.
        if (refreshDelay <= Duration.ZERO) {
            return
        }
        refreshJob = viewModelScope.launch {
            delay(refreshDelay)
            // After the delay the fresh dealstack goes through showDealstack, which sets the next
            // timer.
            showDealstack(dealstackRepository.getDealstack(MOCK_DEALSTACK_ID), emitter)
        }
    }

    private suspend fun addOffer(
        offerId: C3OfferId?,
        emitter: Emitter<C3MobileCodeState, C3MobileCodeEffect>,
    ): C3Dealstack {
        // Fetched before any add, so there is a dealstack to return when nothing is added or the
        // add is rejected.
        val dealstack = dealstackRepository.getDealstack(MOCK_DEALSTACK_ID)
        // An id whose proposition id or instance id is "0" is treated the same as a null id, so
        // nothing is added.
        val nonNullOfferId = if (offerId != null && offerId.propositionId != "0" && offerId.instanceId != "0") offerId else null

        if (nonNullOfferId == null || offerInProgress) {
            return dealstack
        }

        // Set before the repository call, and this is its only assignment, so every later call
        // returns the fetched dealstack without adding.
        offerInProgress = true

        // Translations are captured before the add, while the state may still be Loading.
        val translations = state.value.translations

        try {
            // On success, the dealstack returned by the add is used directly.
            return dealstackRepository.addDealstackOffer(MOCK_DEALSTACK_ID, nonNullOfferId)
        } catch (_: OfferAlreadyOnDealstackException) {
            // Each of the four caught rejections shows its own alert and then falls through to
            // return the earlier dealstack. Any other exception propagates to the error handler.
            emitter.effect(
                C3MobileCodeEffect.ShowErrorInfoAlert(
                    title = translations.alreadyAddedDialogTitle,
                    message = translations.alreadyAddedDialogBody,
                    buttonText = translations.alreadyAddedDialogConfirm,
                ),
            )
        } catch (_: DealstackFullException) {
            emitter.effect(
                C3MobileCodeEffect.ShowErrorInfoAlert(
                    title = translations.maxNumberReachedDialogTitle,
                    message = translations.maxNumberReachedDialogBody,
                    buttonText = translations.maxNumberReachedDialogConfirm,
                ),
            )
        } catch (_: InsufficientPointsException) {
            emitter.effect(
                C3MobileCodeEffect.ShowErrorInfoAlert(
                    title = translations.insufficientPointsDialogTitle,
                    message = translations.insufficientPointsDialogBody,
                    buttonText = translations.insufficientPointsDialogConfirm,
                ),
            )
        } catch (_: OfferUnavailableException) {
            emitter.effect(
                C3MobileCodeEffect.ShowErrorInfoAlert(
                    title = translations.offerUnavailableDialogTitle,
                    message = translations.offerUnavailableDialogBody,
                    buttonText = translations.offerUnavailableDialogConfirm,
                ),
            )
        }

        // Reached only after a caught rejection, so this dealstack does not contain the requested
        // offer.
        return dealstack
    }

    companion object {
        private const val MOCK_DEALSTACK_ID = "25000164"
        private const val POINTS_SUFFIX = " pts"
    }
}
