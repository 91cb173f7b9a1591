/*
 * Drives the deal redemption modal. It turns screen events into state and effect emissions.
 * ViewAppeared loads the offer into cachedDealOfferDetails, and a redemption item press records
 * cachedRedemptionType. From those two fields the later handlers either show an information panel
 * or a one-reward-per-order warning, or they redeem the deal or hand it to the order flow.
 * ViewAppeared has to succeed before the item, redeem and continue handlers run, because each of
 * them reads the lateinit offer details. Exceptions thrown by the handlers go to the Throwable
 * handler registered in init.
 */
package com.ralnotra.presentation.dealsredemption

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState.DealsRedemptionInformation
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem.DealsRedemptionType
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionErrorHandler
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionNavigationHelper
import com.ralnotra.presentation.dealsredemption.utils.RedemptionTypeSelectionBuilder
import com.ralnotra.presentation.dealsredemption.utils.asAnalyticsContentId
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.utils.analyticsOfferType
import com.ralnotra.repository.deals.utils.isLocalOffer
import com.ralnotra.repository.deals.utils.isThirdPartyOffer
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverViewModel

/**
 * The constructor defaults the initial state to Loading, so the screen starts with a spinner until
 * ViewAppeared emits real content.
 */
class DealsRedemptionViewModel(
    private val dealsRepository: DealsRepository,
    private val errorHandler: DealsRedemptionErrorHandler,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    private val redemptionSelectionHelper: RedemptionTypeSelectionBuilder,
    private val remoteStringRepository: RemoteStringRepository,
    private val dealsRedemptionNavigationHelper: DealsRedemptionNavigationHelper,
    private val featureToggles: FeatureToggles,
    initialState: DealsRedemptionState = DealsRedemptionState.Loading(),
) : RevolverViewModel<DealsRedemptionEvent, DealsRedemptionState, DealsRedemptionEffect>(initialState) {

    /**
     * Stays null until an item is pressed or the offer is third-party. Both onRedeemPressed and
     * buildDealsRedemptionInformation refuse to continue while it is null.
     */
    internal var cachedRedemptionType: DealsRedemptionType? = null
    /**
     * Assigned only in onViewAppeared after a successful fetch. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cachedDealOfferDetails: DealsDetailsItem
    /**
     * Recorded on every ViewAppeared so that a retry can replay the load with the same serialized
     * route params.
     */
    private var lastViewAppearedEvent: DealsRedemptionEvent.ViewAppeared? = null

    init {
        internalEventHandler(
            DealsRedemptionEvent.ViewAppeared::class,
            ::onViewAppeared
        )

        internalEventHandler(
            DealsRedemptionEvent.RedemptionItemPressed::class,
            ::onRedemptionItemPressed
        )

        internalEventHandler(
            DealsRedemptionEvent.RedeemPressed::class,
            ::onRedeemPressed
        )

        internalEventHandler(
            DealsRedemptionEvent.OneRewardPerOrderContinuePressed::class,
            ::onOneRewardPerOrderContinuePressed
        )

        internalEventHandler(
            DealsRedemptionEvent.CancelPressed::class,
            ::onCancelPressed
        )

        internalEventHandler(
            DealsRedemptionEvent.SomethingWentWrongRetryPressed::class,
            ::onSomethingWentWrongRetryPressed
        )

        // Throwable is the widest type, so every exception thrown below is routed to
        // errorHandler.handleError. That covers IllegalStateException,
        // ContentConfigurationException, KmmException and NoRedemptionTypesException.
        internalErrorHandler(
            Throwable::class,
            errorHandler::handleError
        )
    }

    private fun onCancelPressed(
        cancelPressed: DealsRedemptionEvent.CancelPressed,
        emitter: Emitter<DealsRedemptionState, DealsRedemptionEffect>
    ) {
        // Only emits the close effect and leaves state and cached fields untouched.
        emitter.effect(DealsRedemptionEffect.CloseRedemptionFlow)
    }

    private fun onOneRewardPerOrderContinuePressed(
        oneRewardPerOrderContinuePressed: DealsRedemptionEvent.OneRewardPerOrderContinuePressed,
        emitter: Emitter<DealsRedemptionState, DealsRedemptionEffect>
    ) {
        // The warning state is only shown after onRedemptionItemPressed has cached a type, so
        // building the panel here finds it non-null.
        val dealsRedemptionInformationData = buildDealsRedemptionInformation()
        emitter.state(dealsRedemptionInformationData)
    }

    private fun onSomethingWentWrongRetryPressed(
        somethingWentWrongRetryPressed: DealsRedemptionEvent.SomethingWentWrongRetryPressed,
        emitter: Emitter<DealsRedemptionState, DealsRedemptionEffect>
    ) {
        // A selected type means the offer was already loaded, so only the information panel is
        // rebuilt. Otherwise the whole load is replayed from the last ViewAppeared event, so it
        // also works when the offer fetch failed and cachedDealOfferDetails was never assigned.
        if (cachedRedemptionType != null) {
            val dealsRedemptionInformationData = buildDealsRedemptionInformation()
            emitter.state(dealsRedemptionInformationData)
        } else {
            val lastEvent = lastViewAppearedEvent
            if (lastEvent != null) {
                // Re-dispatching runs onViewAppeared again, which records the same event and
                // reloads the offer from scratch.
                emit(event = lastEvent)
                return
            }
            // This fallback rebuilds route params from the cached offer key when no ViewAppeared
            // event has been recorded.
            val serializedParams = navigation.serializeRouteParams(
                route = Route.DealsRedemption,
                params = Route.DealsRedemption.Params(
                    offerKey = cachedDealOfferDetails.offerKey
                )
            )
            emit(
                event = DealsRedemptionEvent.ViewAppeared(
                    params = serializedParams
                )
            )
        }
    }

    private suspend fun onRedeemPressed(
        redeemPressed: DealsRedemptionEvent.RedeemPressed,
        emitter: Emitter<DealsRedemptionState, DealsRedemptionEffect>
    ) {
        // Loading is emitted before the null check, so a missing type leaves the spinner up until
        // the error handler reacts.
        emitter.state(DealsRedemptionState.Loading())
        val dealRedemptionType = cachedRedemptionType
            ?: throw IllegalStateException("must select a dealRedemptionType before redeeming")

        // Delivery and Pickup never call redeemOffer here. They log a reservation and go to the
        // order flow, where the deal is configured. All other types fall through to direct
        // redemption below.
        if (dealRedemptionType == DealsRedemptionType.Delivery || dealRedemptionType == DealsRedemptionType.Pickup) {
            firebaseAnalytics.logEvent("reserve_offer") {
                param(AnalyticsParameters.OfferId, cachedDealOfferDetails.offerKey.offerId.toString())
                param(AnalyticsParameters.OfferName, cachedDealOfferDetails.title)
                param(AnalyticsParameters.OfferType, AnalyticsParameters.OfferType.Value(cachedDealOfferDetails.analyticsOfferType))
                // True only for Delivery, so a Pickup reservation logs false.
                param(AnalyticsParameters.Delivery, cachedRedemptionType == DealsRedemptionType.Delivery)
            }

            val extendedData = cachedDealOfferDetails.extendedData
            // A null or empty map throws before the counter is incremented or any navigation is
            // emitted.
            if (extendedData == null || extendedData.isEmpty()) {
                throw ContentConfigurationException(
                    "No extendedData, deal not correctly configured for MOP"
                )
            }

            val offerKey = cachedDealOfferDetails.offerKey
            // Given the check above, only Delivery or Pickup reach this point, so the else branch
            // is not expected to run.
            val mopFlow = when (cachedRedemptionType) {
                DealsRedemptionType.Delivery -> Route.Order.Params.MopFlow.Delivery
                DealsRedemptionType.Pickup -> Route.Order.Params.MopFlow.Pickup
                else -> throw IllegalStateException("cannot converty $cachedRedemptionType to mopFlow")
            }

            // The counter is bumped before the navigation effect is emitted. If the increment
            // throws, no navigation happens.
            dealsRepository.incrementOfferRedemptionCounter()

            val mopNavigationEvent = dealsRedemptionNavigationHelper.navigateToOrderWithParams(
                Route.Order.Params(mopFlow = mopFlow, dealToConfigure = offerKey)
            )
            emitter.effect(DealsRedemptionEffect.Navigation(mopNavigationEvent))

            return
        }

        // The returned key identifies the redeemed offer for the details route. fetchDeals then
        // refreshes the deal list so the redemption shows up.
        val redeemedOfferKey = dealsRepository.redeemOffer(cachedDealOfferDetails)
        dealsRepository.fetchDeals()
        // Third-party redemption closes the flow without incrementing the counter or opening the
        // details modal. InRestaurant continues to both.
        if (cachedRedemptionType == DealsRedemptionType.ThirdParty) {
            emitter.effect(DealsRedemptionEffect.CloseRedemptionFlow)
            return
        }

        dealsRepository.incrementOfferRedemptionCounter()

        emitter.effect(
            DealsRedemptionEffect.Navigation(
                navigationEvent = navigation.pushAsModal(
                    destination = Route.DealsRedemptionDetails,
                    params = Route.DealsRedemptionDetails.Params(
                        redeemedOfferKey
                    )
                )
            )
        )
    }

    private suspend fun onRedemptionItemPressed(
        redemptionItemPressed: DealsRedemptionEvent.RedemptionItemPressed,
        emitter: Emitter<DealsRedemptionState, DealsRedemptionEffect>
    ) {
        // Loading is shown while hasActiveReward runs, and the branches below replace it.
        emitter.state(DealsRedemptionState.Loading())
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, redemptionItemPressed.redemptionType.asAnalyticsContentId())
        }

        // Cached before branching so the panel builder, the continue handler and the RedeemPressed
        // handler all see the chosen type.
        cachedRedemptionType = redemptionItemPressed.redemptionType
        val activeOfferIds = listOf(
            DealsRedemptionType.Pickup,
            DealsRedemptionType.Delivery
        )

        val offerId = cachedDealOfferDetails.offerKey.offerId

        // Pickup and Delivery count as redemptions through the order flow.
        val isRedemptionWithOffer = activeOfferIds.contains(cachedRedemptionType)
        // Comparing with true makes a null result count as no active reward.
        val anotherPoints = dealsRepository.hasActiveReward(offerId) == true
        // Take InRestaurant while another reward is active: it shows the warning. Pickup on a
        // non-reward deal skips the panel and redeems straight away. Pickup on a reward deal, or
        // InRestaurant with no active reward, shows the information panel.
        if (anotherPoints && !isRedemptionWithOffer) {
            firebaseAnalytics.logEvent("screen_view") {
                param("notification_name", "missing info 01 modal")
            }
            emitter.state(DealsRedemptionState.OneRewardPerOrder())
        } else if (isRedemptionWithOffer && !cachedDealOfferDetails.isReward) {
            // Dispatches RedeemPressed through the view model, so onRedeemPressed emits Loading
            // again and routes to the order flow.
            emit(DealsRedemptionEvent.RedeemPressed)
        } else {
            val dealsRedemptionInformationData = buildDealsRedemptionInformation()
            emitter.state(dealsRedemptionInformationData)
        }
    }

    private suspend fun onViewAppeared(
        viewAppeared: DealsRedemptionEvent.ViewAppeared,
        emitter: Emitter<DealsRedemptionState, DealsRedemptionEffect>
    ) {
        // Stored before anything can fail, so a retry after a failed fetch still has the event to
        // replay.
        lastViewAppearedEvent = viewAppeared
        val params = navigation.deserializeRouteParams(
            route = Route.DealsRedemption,
            params = viewAppeared.params
        )
        val route = RouteInstance.from(Route.DealsRedemption, params)
        navigation.setCurrentRouteOnScreenView(route)

        // A null result throws KmmException and leaves the property as it was before, which is
        // unassigned on a first load.
        cachedDealOfferDetails = dealsRepository.getDealsOfferDetails(params.offerKey)
            ?: throw KmmException(
                "something failed when fetching offer for offerKey: ${params.offerKey}, " +
                "does the offer exist?"
            )

        // Let the error handler know whether this offer is a reward.
        errorHandler.setRewardStatus(cachedDealOfferDetails.isReward)
        // Third-party offers skip the type selection. The type is fixed and the panel is shown
        // directly.
        if (cachedDealOfferDetails.contentTags.isThirdPartyOffer) {
            cachedRedemptionType = DealsRedemptionType.ThirdParty

            val dealsRedemptionInformationData = buildDealsRedemptionInformation()
            emitter.state(dealsRedemptionInformationData)
        } else {
            val availableRedemptionTypes = redemptionSelectionHelper.buildRedemptionSelection(
                deal = cachedDealOfferDetails
            )
            // An empty selection throws, and the error handler decides what the user sees instead
            // of an empty picker.
            if (availableRedemptionTypes.availableRedemptionTypes.isEmpty()) {
                throw NoRedemptionTypesException("0 redemptionTypes available for this offer")
            }

            firebaseAnalytics.logEvent("screen_view") {
                param(AnalyticsParameters.ScreenName, "deal redeem modal with type attr")
                param("screen_type", "modal")
            }

            emitter.state(availableRedemptionTypes)
        }
        // Reached only when every step above completed without throwing.
        navigation.onScreenDataLoaded(Route.DealsRedemption)
    }

    internal fun buildDealsRedemptionInformation(): DealsRedemptionInformation {
        // The destructuring copies both properties into local vals. requireNotNull throws
        // IllegalArgumentException when no type was chosen. The local copy of the offer details is
        // a val, so the is-checks below can smart-cast it to Reward, which the lateinit var
        // property cannot do.
        val (
            cachedDealOfferDetails,
            cachedRedemptionType,
        ) = Pair(
            cachedDealOfferDetails,
            requireNotNull(cachedRedemptionType) {
                "must select a dealRedemptionType before showing information"
            }
        )

        firebaseAnalytics.logEvent("screen_view") {
            param("screen_type", "modal")
        }

        // All three point texts use the same condition. They appear only for a Reward that is not
        // already purchased and are null for any other deal.
        val pointsPillText = if (cachedDealOfferDetails is DealsDetailsItem.Reward && !cachedDealOfferDetails.isAlreadyPurchasedReward) {
            remoteStringRepository.translate(PhraseKeys.DEAL_REWARD_REDEMPTION_COST_LABEL, mapOf("points" to cachedDealOfferDetails.pointValue))
        } else null
        val pointsTotalText = if (cachedDealOfferDetails is DealsDetailsItem.Reward && !cachedDealOfferDetails.isAlreadyPurchasedReward) {
            remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_TOTALPOINTS_LABEL, mapOf("pointsValue" to cachedDealOfferDetails.pointValue))
        } else null
        val consumePointsText = if (cachedDealOfferDetails is DealsDetailsItem.Reward && !cachedDealOfferDetails.isAlreadyPurchasedReward) {
            remoteStringRepository
                .translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_LOYALTY_POINT_CONSUME_BODY)
        } else null
        // The when covers all four redemption types without an else branch, so it returns a title
        // for each type.
        val redemptionTitle = when (cachedRedemptionType) {
            DealsRedemptionType.Delivery, DealsRedemptionType.Pickup -> {
                remoteStringRepository
                    .translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_MOP_TITLE)
            }

            DealsRedemptionType.InRestaurant -> {
                remoteStringRepository
                    .translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_TITLE)
            }

            DealsRedemptionType.ThirdParty -> {
                remoteStringRepository
                    .translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_THIRD_PARTY_TITLE)
            }
        }

        val restaurantName = when (cachedRedemptionType) {
            DealsRedemptionType.Delivery, DealsRedemptionType.Pickup -> {
                null
            }

            DealsRedemptionType.InRestaurant -> {
                // The local-offer description is used only when the closest venue has a name and
                // the offer carries the local tag. The elvis fallback to an empty string only
                // satisfies the type, since the name was just checked to be non-null.
                val isClosestVenueLsm = cachedDealOfferDetails.closestVenue?.name != null &&
                    cachedDealOfferDetails.contentTags.isLocalOffer
                if (isClosestVenueLsm) {
                    remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_IN_LSM_RESTAURANT_DESCRIPTION, mapOf("restaurantName" to (cachedDealOfferDetails.closestVenue?.name ?: "")))
                } else if (featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor)) {
                    remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_DESCRIPTION_NO_TIMER)
                } else {
                    remoteStringRepository.translate(
                        PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_DESCRIPTION,
                        mapOf("minutes" to dealsRepository.buildOfferExpirationDuration(cachedDealOfferDetails).inWholeMinutes)
                    )
                }
            }

            DealsRedemptionType.ThirdParty -> {
                remoteStringRepository
                    .translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_THIRD_PARTY_DESCRIPTION)
            }
        }

        // restaurantName fills the description field, so Delivery and Pickup panels have a null
        // description.
        return DealsRedemptionInformation(
                pointCostText = pointsPillText,
                accessibilityPointCostText = pointsTotalText,
                redemptionType = cachedRedemptionType,
                title = redemptionTitle,
                description = restaurantName,
                pointsCaption = consumePointsText
            )

    }
}
