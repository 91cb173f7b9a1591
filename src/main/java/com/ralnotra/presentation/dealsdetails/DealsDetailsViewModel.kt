/*
 * Drives the deal and reward details screen: each DealsDetailsEvent goes to its registered
 * handler, which emits either a new DealsDetailsState or a DealsDetailsEffect for navigation or
 * redemption. ViewAppeared has to be handled first, because it sets the lateinit params and
 * cachedOffer that the other handlers read; accessing them earlier throws
 * UninitializedPropertyAccessException. The loaded offer, the chosen size, the first login
 * snapshot and the expiry countdown job live in mutable fields shared across events, and
 * buildState turns cachedOffer into screen state through DealsDetailsBuilder. Exceptions thrown by
 * handlers, such as ContentDoesntExistException or ContentConfigurationException, are passed to
 * the injected error handler.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.stringutils.strings.format
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.RedeemPressed
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.RedemptionTimerExpired
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.ResizedOfferPressed
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.ScanNowPressed
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.ShowBagPressed
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.TermsAndConditionsPressed
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.ThirdPartyOfferRemovePressed
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.ThirdPartyOfferUsePressed
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent.TutorialPressed
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsMopNavigation
import com.ralnotra.presentation.dealsdetails.utils.getSizeableOfferSizeOrNull
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.utils.allowsUnregisteredRedemption
import com.ralnotra.repository.deals.utils.isLinkableOffer
import com.ralnotra.repository.deals.utils.isSizableOffer
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.until

class DealsDetailsViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val dealsDetailsBuilder: DealsDetailsBuilder,
    internal val dealsRepository: DealsRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val kochavaAnalytics: KochavaAnalytics,
    private val dealsDetailsMopNavigation: DealsDetailsMopNavigation,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val linkMapper: NavigationLinkMapper,
    internal val navigation: Navigation,
    private val clock: Clock,
    errorHandler: RevolverErrorHandler<DealsDetailsState, DealsDetailsEffect, Throwable>,
    initialState: DealsDetailsState = DealsDetailsState.Loading()
) : RevolverViewModel<DealsDetailsEvent, DealsDetailsState, DealsDetailsEffect>(initialState) {
    /**
     * The offer currently shown; it is replaced in place whenever a different size variant is
     * selected.
     */
    internal lateinit var cachedOffer: DealsDetailsItem
    /**
     * Remembered across reloads so that a later ViewAppeared can reapply the size the user picked.
     */
    internal var cachedSelectedSize: DealsDetailsState.DealDetails.SizableOfferContent.Size? = null
    /**
     * Login status from the first ViewAppeared; it is set once and never overwritten, so later
     * appearances compare against it.
     */
    internal var initiallyLoggedIn: Boolean? = null
    /**
     * True when the current login status differs from the first snapshot; it is passed to the
     * builder on every buildState.
     */
    internal var loggedInStateChanged = false
    /**
     * Cancelled at the start of each ViewAppeared before a new one may be launched, so that method
     * leaves at most one countdown running.
     */
    internal var expirationCountdownJob: Job? = null
    internal lateinit var params: Route.DealsDetails.Params

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onScanNowPressed)
        addEventHandler(::onShowBagPressed)
        addEventHandler(::onTutorialPressed)
        addEventHandler(::onRedeemPressed)
        addEventHandler(::onThirdPartyOfferRemovePressed)
        addEventHandler(::onThirdPartyOfferUsePressed)
        addEventHandler(::onResizedOfferPressed)
        addEventHandler(::onTermsAndConditionsPressed)
        addEventHandler(::onRedemptionTimerExpired)
        // Exceptions from any handler above go to errorHandler, which can map them to a state or
        // an effect.
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        state: DealsDetailsEvent.ViewAppeared,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // Overwritten on every appearance, so all later handlers use the params from the most
        // recent ViewAppeared.
        params = navigation.deserializeRouteParams(Route.DealsDetails, state.params)
        val currentRoute = RouteInstance.from(Route.DealsDetails, params)
        navigation.setCurrentRouteOnScreenView(currentRoute)

        // When this check returns a route, the handler only emits a pop-to-root navigation and
        // skips loading; the returned route itself is not used.
        val redirectRoute = navigation.checkForOneTimeRouteDispatch(RouteName.DealsDetails, RouteName.Deals)
        if (redirectRoute != null) {
            emitter.effect(DealsDetailsEffect.Navigation(navigation.popToRoot { }))
        } else {
            // On a repeat appearance with details already showing, the screen goes back to Loading
            // so the old offer is not shown while the new one is fetched.
            if (this.state.value is DealsDetailsState.DealDetails) {
                emitter.state(DealsDetailsState.Loading())
            }
            // A missing key and a missing repository entry both end in
            // ContentDoesntExistException, so no state is built.
            val offerKey: DealsOfferKey = params.offerKey
                ?: throw ContentDoesntExistException("no reward or deal found that matches the provided id")
            cachedOffer = dealsRepository.getDealsOfferDetails(offerKey) ?: throw ContentDoesntExistException(
                "no reward or deal found that matches the provided id"
            )

            // The first call stores the status and later calls reuse it. For example, logged out
            // at first and logged in after returning from login gives isLoggedIn false and current
            // true, so loggedInStateChanged is true.
            val isLoggedIn = initiallyLoggedIn ?: authenticationRepository.isUserLoggedIn().also { initiallyLoggedIn = it }
            loggedInStateChanged = isLoggedIn != authenticationRepository.isUserLoggedIn()

            kochavaAnalytics.logEvent(
                "OfferDetails",
                mapOf(
                    "Offer ID" to cachedOffer.offerKey.offerId.toString(),
                    "Category" to cachedOffer.categoryName.orEmpty()
                )
            )

            // Copied to a local val so it can be smart-cast to non-null; the fetched offer is
            // swapped for the remembered size's variant only when copyOfferForSize returns one.
            val selectedSize = cachedSelectedSize
            if (cachedOffer.contentTags.isSizableOffer && selectedSize != null) {
                cachedOffer.copyOfferForSize(selectedSize)?.let {
                    cachedOffer = it
                }
            }

            // Only offers ending within one hour of now get a timer. An endDate 40 minutes away
            // gives a delay of 2,400,000 ms before RedemptionTimerExpired is emitted. An endDate
            // two hours away, or one already past (delay ≤ 0), starts no job.
            expirationCountdownJob?.cancel()
            val now = clock.now()
            val targetInstant = cachedOffer.endDate
            if (targetInstant != null && targetInstant <= now + 1.toDuration(DurationUnit.HOURS)) {
                val delayInMilliseconds = now.until(targetInstant, DateTimeUnit.MILLISECOND)
                if (delayInMilliseconds > 0) {
                    expirationCountdownJob = viewModelScope.launch {
                        delay(delayInMilliseconds)
                        emit(RedemptionTimerExpired)
                    }
                }
            }

            // The state is built only after cachedOffer, loggedInStateChanged and the timer are
            // all settled; the navigation layer is told that data loaded after that.
            emitter.state(buildState())
            navigation.onScreenDataLoaded(route = Route.DealsDetails)
            firebaseAnalytics.logEvent("view_offer") {
                param("content_type", "offers")
                param("item_id", cachedOffer.offerKey.offerId.toString())
            }
        }
    }

    private suspend fun onScanNowPressed(
        event: ScanNowPressed,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // Opens redemption details modally for the offer loaded by the last ViewAppeared.
        navigation.pushAsModal(
            destination = Route.DealsRedemptionDetails,
            params = Route.DealsRedemptionDetails.Params(offerKey = cachedOffer.offerKey)
        ).also { nav -> emitter.effect(DealsDetailsEffect.Navigation(nav)) }
    }

    private suspend fun onShowBagPressed(
        event: ShowBagPressed,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // The bag navigation comes entirely from the platform-bound DealsDetailsMopNavigation.
        dealsDetailsMopNavigation.buildMopBagNavigation().also { nav ->
            emitter.effect(DealsDetailsEffect.Navigation(nav))
        }
    }

    private suspend fun onTutorialPressed(
        event: TutorialPressed,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        navigation.pushAsModal(Route.DealsTutorial).also { nav ->
            emitter.effect(DealsDetailsEffect.Navigation(nav))
        }
    }

    private suspend fun onRedeemPressed(
        event: RedeemPressed,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // Logged before the login check, so it is recorded even when the user is then sent to log
        // in.
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "reward")
            param("item_id", cachedOffer.offerKey.offerId.toString())
        }

        // Redemption goes ahead for a non-reward deal whose tags allow unregistered redemption, or
        // for any offer when the user is logged in. For example, a reward with the user logged out
        // falls through to the login modal.
        if ((!cachedOffer.isReward && cachedOffer.contentTags.allowsUnregisteredRedemption) ||
            authenticationRepository.isUserLoggedIn()
        ) {
            // A linkable offer opens its contentUrl instead. A missing or blank URL, a link the
            // mapper cannot translate, or a null push result each throws
            // ContentConfigurationException.
            if (cachedOffer.contentTags.isLinkableOffer) {
                val url = cachedOffer.contentUrl?.takeIf { it.isNotBlank() } ?:
                    throw ContentConfigurationException("linkable offer was not configured correctly")
                val route = linkMapper.translateLinkToKmmRoute(url) ?:
                    throw ContentConfigurationException("linkable offer was not configured correctly")
                (navigation.push(route) ?: throw ContentConfigurationException("linkable offer was not configured correctly"))
                    .also { nav ->
                        emitter.effect(DealsDetailsEffect.Navigation(nav))
                    }
            } else {
                // Non-linkable offers emit StartRedemptionFlow carrying a built KmmRoute rather
                // than a Navigation effect.
                DealsDetailsEffect.StartRedemptionFlow(
                    dealsRedemptionRoute = kmmRouteBuilder.buildKmmRoute(
                        routeInstance = RouteInstance.from(
                            route = Route.DealsRedemption,
                            params = Route.DealsRedemption.Params(offerKey = cachedOffer.offerKey)
                        )
                    )
                ).also { emitter.effect(it) }
            }
        } else {
            // Both redirect routes point back to this details screen with the same params, whether
            // login succeeds or fails.
            navigation.pushAsModal(
                destination = Route.RegistrationLoginTutorial,
                params = Route.RegistrationLoginTutorial.Params(
                    redirectOnSuccessRoute = navigation.buildKmmRoute(Route.DealsDetails, params),
                    redirectOnFailedRoute = navigation.buildKmmRoute(Route.DealsDetails, params)
                ),
                modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
            ).also { nav ->
                emitter.effect(DealsDetailsEffect.Navigation(nav))
            }
        }
    }

    private suspend fun onThirdPartyOfferRemovePressed(
        event: ThirdPartyOfferRemovePressed,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // Records the removal and clears the deals cache before popping back from this screen.
        dealsRepository.storeOfferAsRemoved(event.offerKey)
        dealsRepository.clearDealsCache()
        navigation.pop().also { nav ->
            emitter.effect(DealsDetailsEffect.Navigation(nav))
        }
    }

    private suspend fun onThirdPartyOfferUsePressed(
        event: ThirdPartyOfferUsePressed,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // The code comes from the thirdPartyOfferDetails entry whose key matches the event; a
        // missing list or entry throws.
        val code = cachedOffer.thirdPartyOfferDetails?.find {
            it.offerKey == event.offerKey
        }?.code ?: throw ContentConfigurationException("Unable to get offer code")

        // contentUrl is used as a template whose "code" placeholder is filled in. The result then
        // goes through the same mapping and push checks as linkable offers.
        val url = cachedOffer.contentUrl?.format(mapOf("code" to code))?.takeIf {
            it.isNotBlank()
        } ?: throw ContentConfigurationException("third party offer was not configured correctly")
        val route = linkMapper.translateLinkToKmmRoute(url) ?:
            throw ContentConfigurationException("third party offer was not configured correctly")
        (navigation.push(route) ?: throw ContentConfigurationException("third party offer was not configured correctly"))
            .also { nav ->
                emitter.effect(DealsDetailsEffect.Navigation(nav))
            }
    }

    private suspend fun onResizedOfferPressed(
        event: ResizedOfferPressed,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // A null result (the size is already current, or there is no matching variant) changes
        // nothing and emits no state; the selected size is stored only on success.
        cachedOffer.copyOfferForSize(event.size)?.let {
            cachedOffer = it
            cachedSelectedSize = event.size
            emitter.state(buildState())
        }
    }

    private suspend fun onTermsAndConditionsPressed(
        event: TermsAndConditionsPressed,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // When terms text exists, it is saved under the offer key before the terms route is
        // pushed, and that route carries only the key.
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "offers")
        }
        cachedOffer.termsAndConditions?.also { dealsRepository.saveTermsAndConditions(cachedOffer.offerKey, it) }
        navigation.push(Route.DealsTermsAndConditions, Route.DealsTermsAndConditions.Params(cachedOffer.offerKey))
            .also { nav ->
                emitter.effect(DealsDetailsEffect.Navigation(nav))
            }
    }

    private suspend fun onRedemptionTimerExpired(
        event: RedemptionTimerExpired,
        emitter: Emitter<DealsDetailsState, DealsDetailsEffect>
    ) {
        // The state is rebuilt from the same cachedOffer; only the deals cache is cleared and the
        // offer is not fetched again.
        dealsRepository.clearDealsCache()
        emitter.state(buildState())
    }

    // Switches to the matching size variant, which keeps the current offer as its own matching variant.
    private fun DealsDetailsItem.copyOfferForSize(size: DealsDetailsState.DealDetails.SizableOfferContent.Size): DealsDetailsItem? {
        // Both branches do the same thing on their own subclass copy. If the current offer has
        // size A and links to a variant with size B, pressing B returns the B variant linked back
        // to an A copy whose own link is nulled, so the pair swaps without nesting. Pressing A
        // returns null.
        return when (this) {
            is DealsDetailsItem.Deal -> takeIf {
                size != getSizeableOfferSizeOrNull()
            }
                ?.matchingSizableOffer
                ?.copy(matchingSizableOffer = this.copy(matchingSizableOffer = null))
            is DealsDetailsItem.Reward -> takeIf {
                size != getSizeableOfferSizeOrNull()
            }
                ?.matchingSizableOffer
                ?.copy(matchingSizableOffer = this.copy(matchingSizableOffer = null))
        }
    }

    /**
     * The builder's expiry callback is reassigned on every build so it emits into this view model.
     * A null result from the builder fails checkNotNull with IllegalStateException, which goes to
     * the error handler.
     */
    private suspend fun buildState(): DealsDetailsState {
        dealsDetailsBuilder.onRedemptionTimerExpired = { emit(RedemptionTimerExpired) }
        return checkNotNull(dealsDetailsBuilder.buildOfferDetails(cachedOffer, loggedInStateChanged))
    }
}
