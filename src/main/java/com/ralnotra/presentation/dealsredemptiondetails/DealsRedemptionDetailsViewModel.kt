/*
 * Drives the screen that shows the offers from getRedeemedNotBurntDeals as a carousel of
 * redemption codes, turning UI events into screen states, one-shot effects (dialogs, navigation)
 * and analytics events. onViewAppeared records the route and then runs onQRCodeUpdated.
 * onQRCodeUpdated loads offers and carts from DealsRepository, builds DealRedemptionDetails items
 * sorted by expiration time and emits the DealsRedemptionDetails state. It then schedules a
 * background job that emits QRCodeUpdated again at the soonest future cart refresh time. The
 * handlers share the cached lists, the selected carousel index and the reservation map.
 * Unreserving depends on call order: onUnreserveOfferPressed must run first, because it fills
 * lastUnreservedOfferKey and offerReservations, which the dialog confirm handlers then read.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.RedemptionContentNotFoundException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.stringutils.time.LocalDateFormatter
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilder
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatter
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.CarouselIndexChanged
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.CustomerFeedbackPressed
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.DismissPressed
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.FindDealsClicked
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.OfferAlreadyScannedConfirmPressed
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.OfferUsedConfirmPressed
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.ProblemsWithScanningPressed
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.QRCodeUpdated
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.UnreserveDialogCancelPressed
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.UnreserveOfferConfirmed
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.UnreserveOfferPressed
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent.ViewAppeared
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState.DealsRedemptionDetails.CustomerFeedbackCard
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState.DealsRedemptionDetails.InstructionSection
import com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.datasources.models.DealsConsumerCart
import com.ralnotra.repository.deals.models.DealsApplicationType
import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType
import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import com.ralnotra.repository.deals.models.InStoreReservation
import com.ralnotra.repository.deals.models.OfferCartState
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.math.min
import kotlin.time.Clock
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone

/**
 * initialState defaults to Loading, and the dialog confirm handlers do nothing while the state is
 * still Loading, because their cast to DealsRedemptionDetails fails.
 */
public class DealsRedemptionDetailsViewModel(
    private val clock: Clock,
    private val timeZone: TimeZone,
    private val dealsRepository: DealsRepository,
    private val navigation: Navigation,
    private val redemptionTimerContentBuilder: DealsRedemptionTimerContentBuilder,
    private val remoteStringRepository: RemoteStringRepository,
    private val scanCodeFormatter: DealsScanCodeFormatter,
    private val linkMapper: NavigationLinkMapper,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val errorCodeMapper: ErrorCodeMapper,
    private val crashlytics: Crashlytics,
    private val localDateFormatter: LocalDateFormatter,
    private val featureToggles: FeatureToggles,
    errorHandler: RevolverErrorHandler<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect, Throwable>,
    initialState: DealsRedemptionDetailsState = DealsRedemptionDetailsState.Loading()
) : RevolverViewModel<DealsRedemptionDetailsEvent, DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>(initialState) {

    /**
     * Carousel position. It stays null until the carousel reports an index or the first load finds
     * the route's selected offer, and index 0 is used while it is null. Refreshes and unreserves
     * clamp it to the current list size.
     */
    internal var cachedSelectedIndex: Int? = null
    /**
     * Key of the offer whose unreserve was last requested. The already-scanned and used confirm
     * handlers patch the carousel item with this key, so onUnreserveOfferPressed must set it
     * before those dialogs are confirmed.
     */
    internal var lastUnreservedOfferKey: DealsOfferKey? = null
    /**
     * Pending refresh launched at the end of onQRCodeUpdated. Every run of onQRCodeUpdated cancels
     * it first, so at most one refresh timer is pending.
     */
    internal var cachedBackgroundUpdateJob: Job? = null
    /**
     * Offers as the repository returns them (with scan codes fetched for active carts), in
     * repository order. onUnreserveOfferPressed looks offers up here by key.
     */
    internal var cachedRedeemedOffers: List<DealsRedeemedOffer> = emptyList()
    internal var cachedExpiredOffers: List<DealsRedeemedOffer> = emptyList()
    /**
     * Carousel items in display order, sorted by expiration. Carousel indices and
     * cachedSelectedIndex refer to this list, not to cachedRedeemedOffers.
     */
    internal var cachedRedemptionDetails: List<DealRedemptionDetails> = emptyList()
    /**
     * Offer keys already reported with a view_content event, so logViewContent sends at most one
     * event per offer for the lifetime of this ViewModel.
     */
    private val shownOfferKeys: MutableSet<DealsOfferKey> = mutableSetOf()

    /**
     * Routes each event type to one handler. QRCodeUpdated is also emitted by the background
     * refresh job, and its handler is called directly from onViewAppeared.
     */
    init {
        addEventHandler<ViewAppeared>(::onViewAppeared)
        addEventHandler<ProblemsWithScanningPressed>(::onProblemsWithScanningPressed)
        addEventHandler<CustomerFeedbackPressed>(::onCustomerFeedbackPressed)
        addEventHandler<CarouselIndexChanged>(::onCarouselIndexChanged)
        addEventHandler<UnreserveOfferPressed>(::onUnreserveOfferPressed)
        addEventHandler<UnreserveOfferConfirmed>(::onUnreserveOfferConfirmed)
        addEventHandler<OfferAlreadyScannedConfirmPressed>(::onOfferAlreadyScannedConfirmPressed)
        addEventHandler<OfferUsedConfirmPressed>(::onOfferUsedConfirmPressed)
        addEventHandler<DismissPressed>(::onDismissPressed)
        addEventHandler<UnreserveDialogCancelPressed>(::onUnreserveDialogCancelPressed)
        addEventHandler<FindDealsClicked>(::onFindDealsClicked)
        addEventHandler<QRCodeUpdated>(::onQRCodeUpdated)
        addErrorHandler(errorHandler)
    }

    /**
     * Remembers the visible index so later rebuilds reopen on it, then logs the offer now in view.
     * getOrNull ignores an index outside the current list, and logViewContent drops offers that
     * were already logged.
     */
    private fun onCarouselIndexChanged(
        event: CarouselIndexChanged,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>
    ) {
        this.cachedSelectedIndex = event.activeIndex
        cachedRedemptionDetails.getOrNull(event.activeIndex)?.let { redemption ->
            logViewContent(redemption)
        }
    }

    /**
     * Only logs analytics; this handler emits no state or effect.
     */
    private fun onDismissPressed(
        event: DismissPressed,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>
    ) {
        firebaseAnalytics.logEvent("dismiss_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.DEAL_CODE)
        }
    }

    /**
     * Confirms the already-scanned dialog that onUnreserveOfferPressed shows. It returns early
     * unless the details state is showing.
     */
    private fun onOfferAlreadyScannedConfirmPressed(
        event: OfferAlreadyScannedConfirmPressed,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>
    ) {
        val state = state.value as? DealsRedemptionDetailsState.DealsRedemptionDetails ?: return
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.ALREADY_SCANNED)
        }
        // Logged only when an earlier unreserve request recorded a key.
        lastUnreservedOfferKey?.let { key ->
            firebaseAnalytics.logEvent("view_content") {
                param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.Value("redeemed deal"))
                param(AnalyticsParameters.OfferId, key.offerId.toString())
            }
        }
        // Marks only the item with lastUnreservedOfferKey as already redeemed and hides its
        // unreserve button. The override lives only in cachedRedemptionDetails, so the next
        // onQRCodeUpdated run rebuilds the list from the repository and replaces it.
        cachedRedemptionDetails = cachedRedemptionDetails.map {
            return@map if (it.offerKey == lastUnreservedOfferKey) {
                it.copy(
                    status = DealRedemptionDetails.Status.AlreadyRedeemed,
                    statusLabelText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_STATUS_TITLE),
                    statusDescription = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_STATUS_DESCRIPTION),
                    showUnreserveButton = false,
                )
            } else it
        }
        // Copies the current state, so openAtIndex, the feedback card and the instruction section
        // stay as they were.
        emitter.state(
            state.copy(dealRedemptionDetails = cachedRedemptionDetails)
        )
    }

    /**
     * Same flow as the already-scanned confirm, applied to the used dialog.
     */
    private fun onOfferUsedConfirmPressed(
        event: OfferUsedConfirmPressed,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>,
    ) {
        val state = state.value as? DealsRedemptionDetailsState.DealsRedemptionDetails ?: return
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.DEAL_USED)
        }
        lastUnreservedOfferKey?.let { key ->
            firebaseAnalytics.logEvent("view_content") {
                param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.Value("redeemed deal"))
                param(AnalyticsParameters.OfferId, key.offerId.toString())
            }
        }
        // Clearing redemptionCode also makes onProblemsWithScanningPressed return early for this
        // item, since that handler needs a code to navigate.
        cachedRedemptionDetails = cachedRedemptionDetails.map {
            return@map if (it.offerKey == lastUnreservedOfferKey) {
                it.copy(
                    redemptionCode = null,
                    redemptionCodeText = null,
                    status = DealRedemptionDetails.Status.Used,
                    statusLabelText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_USED_STATUS_TITLE),
                    showUnreserveButton = false,
                )
            } else it
        }
        emitter.state(
            state.copy(dealRedemptionDetails = cachedRedemptionDetails)
        )
    }

    /**
     * Cancelling the unreserve dialog only logs. The reservation stored by onUnreserveOfferPressed
     * stays in offerReservations.
     */
    private fun onUnreserveDialogCancelPressed(
        event: UnreserveDialogCancelPressed,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.CANCEL)
        }
    }

    /**
     * The select_content event is logged before the URL check, so it is sent even when no feedback
     * URL exists. A missing URL, an unmapped link or a null push result each end the handler
     * without navigating.
     */
    private suspend fun onCustomerFeedbackPressed(
        event: CustomerFeedbackPressed,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.LEAVE_FEEDBACK)
        }
        val linkUrl = dealsRepository.getCustomerFeedbackUrl() ?: return
        val instance = linkMapper.translateLinkToKmmRoute(linkUrl) ?: return
        this.navigation.push(instance)?.let { emitter.effect(DealsRedemptionDetailsEffect.Navigation(it)) }
    }

    private suspend fun onFindDealsClicked(
        event: FindDealsClicked,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>
    ) {
        // Open the deals overview once this screen has been dismissed
        this.navigation.registerForOneTimeRouteDispatch(
            dispatcherRouteName = RouteName.DealsDetails,
            dispatchedRouteInstance = RouteInstance.from(
                route = Route.Deals,
                params = Route.Deals.Params()
            ),
        )
        // The one-time dispatch is registered before this dismiss is issued, so it is already in
        // place when the screen closes.
        val navigationEvent = this.navigation.dismiss()
        emitter.effect(DealsRedemptionDetailsEffect.Navigation(navigationEvent))
    }

    private suspend fun onProblemsWithScanningPressed(
        event: ProblemsWithScanningPressed,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>
    ) {
        // Items without a redemption code, such as ones patched to Used, get no navigation.
        val code = event.dealRedemptionDetails.redemptionCode ?: return
        val navigationEvent = navigation.push(
            destination = Route.DealsProblemWithScanning,
            params = Route.DealsProblemWithScanning.Params.dealParams(
                redemptionCode = code
            )
        )
        emitter.effect(DealsRedemptionDetailsEffect.Navigation(navigationEvent))
    }

    /**
     * Reservations by offer key. onUnreserveOfferPressed adds an entry when the repository returns
     * a reservation, and onUnreserveOfferConfirmed removes it. An offer that never went through
     * the press step has no entry.
     */
    internal val offerReservations: MutableMap<DealsOfferKey, InStoreReservation> = mutableMapOf()

    private suspend fun onUnreserveOfferConfirmed(
        event: UnreserveOfferConfirmed,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>,
    ) {
        // Unlike the other dialog confirm handlers, a missing details state throws here instead of
        // returning.
        val state = state.value as? DealsRedemptionDetailsState.DealsRedemptionDetails
            ?: throw KmmException("No offer passed")
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.OK)
        }
        val reservation = offerReservations[event.offerKey]
            ?: throw KmmException("No reservation found for offerKey=${event.offerKey}")
        // The repository call comes before any local removal, so if it throws, the reservation map
        // and both cached lists stay unchanged.
        dealsRepository.unreserveInStoreOffer(reservation)
        offerReservations.remove(event.offerKey)
        // Drops the offer from the carousel items and from the raw offers, so neither the carousel
        // nor a later key lookup sees it.
        cachedRedemptionDetails = cachedRedemptionDetails.filter { it.offerKey != event.offerKey }
        cachedRedeemedOffers = cachedRedeemedOffers.filter { it.offerKey != event.offerKey }

        // Unreserving the last remaining offer replaces the carousel with the NoActiveOffers
        // state.
        if (cachedRedemptionDetails.isEmpty()) {
            firebaseAnalytics.logEvent("screen_view") {
                param(AnalyticsParameters.ScreenName, "redeemed deals")
            }
            emitter.state(
                DealsRedemptionDetailsState.NoActiveOffers(
                    title = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_NO_ACTIVE_OFFERS_TITLE),
                    buttonText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_NO_ACTIVE_OFFERS_BUTTON)
                )
            )
            return
        } else {
            // Keeps the carousel on the same position unless that position is now past the end.
            // Example: index 2 of three items; after one is removed the size is 2, so min(2, 1)
            // reopens at 1. The list is non-empty here, so the result is never negative.
            val openAtIndex = min(
                cachedSelectedIndex ?: 0,
                (cachedRedemptionDetails.size - 1)
            ).also {
                this.cachedSelectedIndex = it
            }
            emitter.state(state.copy(
                dealRedemptionDetails = cachedRedemptionDetails,
                openAtIndex = openAtIndex
            ))
        }
    }

    /**
     * Starts the unreserve flow: it asks the repository for the offer's in-store state and shows
     * the dialog that matches that state.
     */
    private suspend fun onUnreserveOfferPressed(
        event: UnreserveOfferPressed,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.USE_THE_DEAL_LATER)
        }
        // Stored before the repository call, so the later confirm handlers know which item to
        // patch whichever dialog is shown.
        this.lastUnreservedOfferKey = event.offerKey
        // first throws NoSuchElementException if no cached offer has this key, for example after
        // that offer was already unreserved.
        val redemptionDetails = cachedRedeemedOffers.first { it.offerKey == event.offerKey }
        val result = dealsRepository.getOfferInStoreState(redemptionDetails)
        val reservation = result.reservation
        if (reservation != null) {
            // Only a non-null reservation is stored. Without one, onUnreserveOfferConfirmed throws
            // KmmException for this key.
            offerReservations[event.offerKey] = reservation
        }
        when (result.cartState) {
            // The dialog effect carries the offer key, and onUnreserveOfferConfirmed uses its own
            // event's offerKey to find the stored reservation.
            OfferCartState.Active -> {
                firebaseAnalytics.logEvent("view_content") {
                    param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.SYSTEM_DIALOG)
                }
                emitter.effect(
                    DealsRedemptionDetailsEffect.ShowUnreserveDialog(
                        title = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_UNRESERVE_DIALOG_TITLE),
                        description = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_UNRESERVE_DIALOG_DESCRIPTION),
                        primaryButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_OK),
                        secondaryButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL),
                        offerKey = event.offerKey
                    )
                )
            }
            // The AlreadyRedeemed and Used branches only show an informational dialog; nothing is
            // unreserved in this handler.
            OfferCartState.AlreadyRedeemed -> {
                firebaseAnalytics.logEvent("view_content") {
                    param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.SCANNED_QR_CODE)
                }
                emitter.effect(
                    DealsRedemptionDetailsEffect.ShowAlreadyScannedDialog(
                        title = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_DIALOG_TITLE),
                        description = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_DIALOG_DESCRIPTION),
                        buttonText = remoteStringRepository.translate(PhraseKeys.SHARED_OK)
                    )
                )
            }
            OfferCartState.Used -> {
                firebaseAnalytics.logEvent("view_content") {
                    param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.USED_QR_CODE)
                }
                emitter.effect(
                    DealsRedemptionDetailsEffect.ShowUsedDialog(
                        title = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_USED_DIALOG_TITLE),
                        description = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_USED_DIALOG_DESCRIPTION),
                        buttonText = remoteStringRepository.translate(PhraseKeys.SHARED_OK)
                    )
                )
            }
        }
    }

    /**
     * Screen entry point. It deserializes the route params, marks the route as current, loads the
     * content, notifies the router and then logs the offer that is first in view.
     */
    private suspend fun onViewAppeared(
        event: ViewAppeared,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>
    ) {
        // Tell the source of truth for navigation what screen has loaded
        val params = this.navigation.deserializeRouteParams(Route.DealsRedemptionDetails, event.params)
        this.navigation.setCurrentRouteOnScreenView(
            route = RouteInstance.from(
                route = Route.DealsRedemptionDetails,
                params = params
            )
        )
        // Called directly rather than emitted, so loading finishes before onScreenDataLoaded runs.
        // The route's offerKey picks the starting carousel item. validateNoEmptyDeals makes an
        // empty result dismiss the screen instead of showing an empty carousel.
        onQRCodeUpdated(
            event = QRCodeUpdated(
                selectedOfferKey = params.offerKey,
                validateNoEmptyDeals = true
            ),
            emitter = emitter,
        )
        // Notify router
        this.navigation.onScreenDataLoaded(Route.DealsRedemptionDetails)

        // Log the initially shown offer
        cachedRedemptionDetails.getOrNull(cachedSelectedIndex ?: 0)?.let { redemption ->
            logViewContent(redemption)
        }
    }

    /**
     * Sends one view_content event per offer key: the set's add returns false for a key seen
     * before, which ends the call.
     */
    private fun logViewContent(redemption: DealRedemptionDetails) {
        // Ensure we don't dupe sends
        if (!shownOfferKeys.add(redemption.offerKey)) return
        // Maps the item's code type to an analytics content type; ShowAndGo items are reported as
        // DEAL_CODE.
        val codeVal = when (redemption.redemptionCodeType) {
            DealRedemptionDetails.RedemptionCodeType.QrCode -> AnalyticsParameters.ContentType.QR_CODE
            DealRedemptionDetails.RedemptionCodeType.ShowAndGo -> AnalyticsParameters.ContentType.DEAL_CODE
            DealRedemptionDetails.RedemptionCodeType.Barcode -> AnalyticsParameters.ContentType.BARCODE
        }
        firebaseAnalytics.logEvent("view_content") {
            param(AnalyticsParameters.ContentType, codeVal)
            param(AnalyticsParameters.OfferId, redemption.offerKey.offerId.toString())
        }
    }

    /**
     * Rebuilds the whole screen from the repository. Both the first load and every timed refresh
     * run through here, and each run replaces cachedRedeemedOffers and cachedRedemptionDetails.
     * The accessibility lambda in the emitted state reads cachedRedemptionDetails when it is
     * called, not when the state is built. For example, page index 0 in a list of 3 passes index 1
     * and count 3.
     */
    private suspend fun onQRCodeUpdated(
        event: QRCodeUpdated,
        emitter: Emitter<DealsRedemptionDetailsState, DealsRedemptionDetailsEffect>,
    ) {
        // If we already have a timer running, cancel it before re-execution
        cachedBackgroundUpdateJob?.cancel()
        // The toggle decides whether carts are fetched and how DealRedemptionDetails.from builds
        // each item. With the toggle off, consumerCarts is empty, every offer counts as inactive
        // and no scan code is fetched.
        val isRefactoredRedemptionDetailsEnabled = featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor)
        // The feedback URL is fetched here only to decide whether the feedback card is shown.
        val showCustomerFeedback = dealsRepository.getCustomerFeedbackUrl() != null
        val consumerCarts = if (isRefactoredRedemptionDetailsEnabled) {
            dealsRepository.getConsumerCarts(
                applicationType = DealsApplicationType.InStore,
                includeInactive = true
            )
        } else emptyList()
        cachedRedeemedOffers = dealsRepository.getRedeemedNotBurntDeals().map { offer ->
            val cart = consumerCarts.firstOrNull { cart -> offer.cartId == cart.id }
            // An offer is active only when its cart is found and the cart's state is in neither
            // usedStates nor expiredStates. Only active offers ask the repository for a scan code,
            // and the unchanged offer is kept when that call returns null.
            val isActive = cart != null &&
                cart.state !in DealsConsumerCart.usedStates &&
                cart.state !in DealsConsumerCart.expiredStates
            if (isActive) {
                dealsRepository.fetchScanCodeForRedeemedOfferIfEligible(offer) ?: offer
            } else offer
        }
        // Check for error condition
        if (cachedRedeemedOffers.isEmpty() && event.validateNoEmptyDeals) {
            // Since the list is empty at this point, the message always ends with an empty list.
            val message = "tried to show redemption details for ${event.selectedOfferKey}, " +
                "but only found ${cachedRedeemedOffers.map { it.offerKey }}"
            // The failure is recorded twice: as a plain log message and as an exception with a
            // mapped error code.
            crashlytics.log(message)
            val err = RedemptionContentNotFoundException(
                message = message
            )
            val errId = errorCodeMapper.generateErrorCode(err)
            crashlytics.logException(err, errorCode = errId)
            // Navigate back
            navigation.dismiss()
                .let { navigationEvent -> emitter.effect(DealsRedemptionDetailsEffect.Navigation(navigationEvent)) }
            // Returning here leaves cachedRedemptionDetails and the last emitted state as they
            // were, while cachedRedeemedOffers is already empty.
            return
        }
        // Build the carousel content from the sorted offers
        cachedRedemptionDetails = cachedRedeemedOffers.sortedBy { offer -> offer.redemptionExpirationTime }.map { offer ->
            DealRedemptionDetails.from(
                deal = offer,
                formatter = scanCodeFormatter,
                remoteStringRepository = remoteStringRepository,
                clock = clock,
                timeZone = timeZone,
                localDateFormatter = localDateFormatter,
                dealsLoyaltyType = dealsRepository.loyaltyType,
                getRedemptionTimerContent = { offer.redemptionExpirationTime?.let(redemptionTimerContentBuilder::getRedemptionExpirationContent) },
                isRedemptionRefactorEnabled = isRefactoredRedemptionDetailsEnabled,
                cart = consumerCarts.firstOrNull { cart -> offer.cartId == cart.id }
            )
        }

        // If this is the first time we've loaded the UI, capture the selected deal
        if (cachedSelectedIndex == null && event.selectedOfferKey != null) {
            // Runs only on the first load that has a key. indexOfFirst returns -1 when no item
            // matches, takeIf drops that value, and the index stays null, so item 0 is shown.
            cachedRedemptionDetails.indexOfFirst {
                it.offerKey == event.selectedOfferKey
            }.takeIf { it >= 0 }?.let { index ->
                cachedSelectedIndex = index
            }
        }
        // Clamps the index to the list. Example: a stored 3 with two items gives min(3, 1) = 1. An
        // empty list (possible on a refresh) gives min(0, -1) = -1, which coerceAtLeast raises to
        // 0.
        val selectedIndex = min(cachedSelectedIndex ?: 0, cachedRedemptionDetails.lastIndex).coerceAtLeast(0)
        // Writes the clamped value back only if an index was already chosen. An unset index stays
        // null, so a later first load with a key can still set it.
        cachedSelectedIndex?.let { cachedSelectedIndex = selectedIndex }

        // Format our customer feedback card
        val customerFeedbackState = if (showCustomerFeedback) {
            CustomerFeedbackCard(
                title = remoteStringRepository.translate(PhraseKeys.DEALS_CUSTOMER_FEEDBACK_TITLE),
                description = remoteStringRepository.translate(PhraseKeys.DEALS_CUSTOMER_FEEDBACK_DESCRIPTION),
                linkText = remoteStringRepository.translate(PhraseKeys.DEALS_CUSTOMER_FEEDBACK_BUTTON_TEXT),
            )
        } else null

        // Determine whether ShowAndGo or not
        val instructionType = when (dealsRepository.loyaltyCodeType) {
            // ShowAndGo gets a single untitled explainer card; every other loyalty code type gets
            // titled in-restaurant and drive-thru cards.
            DealsLoyaltyCodeType.ShowAndGo -> InstructionSection(
                instructionCards = listOf(
                    InstructionSection.ExplainerItem(
                        title = null,
                        description = remoteStringRepository.translate(PhraseKeys.DEALS_EXPLAINER_ITEM_SHOW_AND_GO_DESCRIPTION),
                        type = InstructionSection.ItemType.ShowAndGo
                    )
                )
            )
            else -> {
                InstructionSection(
                    instructionCards = listOf(
                        InstructionSection.ExplainerItem(
                            title = remoteStringRepository.translate(PhraseKeys.DEALS_EXPLAINER_ITEM_IN_RESTAURANT_TITLE),
                            description = remoteStringRepository.translate(PhraseKeys.DEALS_EXPLAINER_ITEM_IN_RESTAURANT_DESCRIPTION),
                            type = InstructionSection.ItemType.InRestaurant
                        ),
                        InstructionSection.ExplainerItem(
                            title = remoteStringRepository.translate(PhraseKeys.DEALS_EXPLAINER_ITEM_DRIVE_THRU_TITLE),
                            description = remoteStringRepository.translate(PhraseKeys.DEALS_EXPLAINER_ITEM_DRIVE_THRU_DESCRIPTION),
                            type = InstructionSection.ItemType.DriveThru
                        )
                    )
                )
            }
        }

        // Latch state
        emitter.state(
            DealsRedemptionDetailsState.DealsRedemptionDetails(
                dealRedemptionDetails = cachedRedemptionDetails,
                openAtIndex = selectedIndex,
                getIndexAccessibilityString = {
                    remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_PAGE_ACCESSIBILITY, mapOf("index" to it + 1, "count" to cachedRedemptionDetails.size))
                },
                customerFeedbackCard = customerFeedbackState,
                instructionSection = instructionType,
            ))

        // now is read once, so the filter and the delay use the same instant.
        val now = clock.now()
        // Determine which of the redeemed offers need to be updated (separately from a QR code)
        cachedRedeemedOffers
            // filter out those without a refresh time
            .mapNotNull { offer -> offer.cartRefreshTime }
            // filter out those which are not in the future
            .filter { time -> time > now }
            // fetch the soonest
            .minByOrNull { time -> time - now }?.let { minRefreshTime ->
                // Spawn the update job in the background
                cachedBackgroundUpdateJob = viewModelScope.launch {
                    // The delay is the soonest future refresh time minus now; for example, refresh
                    // times of now+5 min and now+2 min give a 2-minute delay. Past or missing
                    // refresh times never schedule a job.
                    delay(minRefreshTime - now)
                    // The re-emitted event has no selected key and skips the empty check, so a
                    // refresh that finds no offers emits an empty carousel rather than dismissing
                    // the screen.
                    emit(QRCodeUpdated(selectedOfferKey = null, validateNoEmptyDeals = false))
                }
            }
    }
}
