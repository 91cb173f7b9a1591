/*
 * Drives a screen where the user picks a pick-up option (pod) and, where needed, a dining option
 * for one restaurant. The ViewAppeared handler loads the restaurant's pod model from the
 * repository and emits the selection state. The press handlers read that state and the mutable
 * selection fields, write choices back to the repository, log analytics and emit error or
 * navigation effects. ViewAppeared must run first, because the later handlers throw when the
 * selection state or the cached model is absent. ContinuePressed re-validates everything before it
 * dismisses the route.
 */
package com.ralnotra.presentation.orderfulfillmentpodselection

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.restaurantfinder.models.c3.PointOfDistribution
import com.ralnotra.presentation.restaurantfinder.utils.PointOfDistributionDisplayBuilder
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.analytics.generated.DisplayType
import com.ralnotra.repository.analytics.generated.ErrorId
import com.ralnotra.repository.analytics.generated.Pod
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import com.ralnotra.repository.restaurant.models.DiningOptionType
import com.ralnotra.repository.restaurant.models.PodType
import com.ralnotra.repository.restaurant.utils.C3PointOfDistributionValidation
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Keeps the chosen pod and dining option in mutable fields next to the emitted state, so the
 * fields and the display flags are updated separately by each handler.
 */
@Suppress("TooManyFunctions")
internal class C3OrderFulfillmentPodSelectionViewModel(
    private val c3RestaurantRepository: C3RestaurantRepository,
    private val c3PointOfDistributionValidation: C3PointOfDistributionValidation,
    private val contentBuilder: PointOfDistributionDisplayBuilder,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val analyticsRepository: AnalyticsRepository,
    errorHandler: RevolverErrorHandler<C3OrderFulfillmentPodSelectionState, C3OrderFulfillmentPodSelectionEffect, Throwable>,
    initialState: C3OrderFulfillmentPodSelectionState = C3OrderFulfillmentPodSelectionState.Loading()
) : RevolverViewModel<C3OrderFulfillmentPodSelectionEvent, C3OrderFulfillmentPodSelectionState, C3OrderFulfillmentPodSelectionEffect>(initialState) {

    //region Variables
    internal var cachedRestaurantId: String? = null
    /**
     * Snapshot of the repository's pod model taken at ViewAppeared; pod presses look pods up here,
     * and it is never refreshed after choices are written back.
     */
    internal var cachedPodModel: C3PointOfDistributionModel? = null
    /**
     * Null when nothing is chosen or when the pre-selected pod was closed at load; a pod press
     * sets it before the open check, so it can hold a closed pod.
     */
    internal var selectedPod: C3PointOfDistributionModel.PointOfDistribution? = null
    /**
     * Cleared on every pod change; filled automatically when the chosen pod has fewer than two
     * dining options, otherwise only by a dining-option press.
     */
    internal var selectedDiningOption: C3PointOfDistributionModel.DiningOption? = null
    //endregion

    //region Initialization
    init {
        addEventHandler(::onViewAppeared)

        addEventHandler(::onPointOfDistributionPressed)

        addEventHandler(::onDiningOptionPressed)

        addEventHandler(::onBackPressed)

        addEventHandler(::onContinuePressed)

        addEventHandler(::onErrorClosed)

        // Registered after the event handlers; it receives the same state and effect types as the
        // handlers.
        addErrorHandler(errorHandler::handleError)
    }
    //endregion

    //region Private Methods
    private suspend fun onViewAppeared(
        event: C3OrderFulfillmentPodSelectionEvent.ViewAppeared,
        emitter: Emitter<C3OrderFulfillmentPodSelectionState, C3OrderFulfillmentPodSelectionEffect>
    ) {
        // The restaurant id from the route params is cached so the pod handler can later push the
        // location route for the same restaurant.
        val parameters = navigation.deserializeRouteParams(Route.C3OrderFulfillmentPodSelection, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3OrderFulfillmentPodSelection, parameters))
        cachedRestaurantId = parameters.restaurantId
        // Retrieves selected value.
        val pointOfDistributionModel = checkNotNull(c3RestaurantRepository.getPointOfDistributions(parameters.restaurantId))
        // The checkNotNull above throws IllegalStateException when the repository has no pod data,
        // in which case no selection state is emitted and the screen stays in its initial state.
        cachedPodModel = pointOfDistributionModel
        // Only the first pod flagged isSelected counts; if none is flagged, selectedPod stays null
        // and Continue will ask for a pick-up option.
        selectedPod = pointOfDistributionModel.pointOfDistributions.firstOrNull { it.isSelected }
        // The dining option comes only from the pre-selected pod, so it is null whenever
        // selectedPod is null.
        selectedDiningOption = selectedPod?.diningOption?.firstOrNull { it.isSelected }

        // Checks if the selected pod is available or not.
        val unavailablePod = selectedPod
        // A pod remembered from earlier that is now closed is dropped, and the user gets an alert,
        // but the state below is still emitted so the list still renders.
        if (unavailablePod != null && !unavailablePod.isOpen) {
            selectedPod = null
            selectedDiningOption = null
            // The dynamic id is the enum name of the pod type, for example CURBSIDE.
            analyticsRepository.ga4.logErrorShown(
                errorId = ErrorId.PickupOptionUnavailable,
                errorMessage = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE),
                displayType = DisplayType.Alert,
                dynamicId = unavailablePod.type.name
            )
            emitter.effect(C3OrderFulfillmentPodSelectionEffect.PickupOptionUnavailable())
        }
        emitter.state(
            C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection(
                restaurantName = pointOfDistributionModel.restaurantInformation.name,
                pointOfDistributions = contentBuilder.generatePointOfDistributionDisplayModel(pointOfDistributionModel)
            )
        )
        // Called only after the state is emitted, so the screen counts as loaded once the list is
        // ready.
        navigation.onScreenDataLoaded(Route.C3OrderFulfillmentPodSelection)
    }

    private suspend fun onPointOfDistributionPressed(
        event: C3OrderFulfillmentPodSelectionEvent.PointOfDistributionPressed,
        emitter: Emitter<C3OrderFulfillmentPodSelectionState, C3OrderFulfillmentPodSelectionEffect>
    ) {
        // Requires ViewAppeared to have emitted the selection state; a press while still loading
        // throws.
        val currentState = state.value as? C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection
            ?: throw IllegalStateException("The expected state is not set")
        val currentRestaurant = cachedRestaurantId ?: throw IllegalStateException("No restaurant have been selected")
        // Tapping the pod that is already selected does nothing, not even the closed-pod alert,
        // because the event type is compared after mapping through toPodType.
        if (selectedPod?.type == event.podType.toPodType()) {
            return
        }
        // IllegalArgumentException is thrown both when no model was cached and when the tapped
        // type is not among the restaurant's pods.
        val podModel = cachedPodModel ?: throw IllegalArgumentException("The pod is not part of the current state")
        val pod = podModel.pointOfDistributions
            .firstOrNull { it.type == event.podType.toPodType() }
            ?: throw IllegalArgumentException("The pod is not part of the current state")
        // The new pod is recorded before the open check, and any earlier dining option is cleared
        // because it belonged to the previous pod.
        selectedPod = pod
        selectedDiningOption = null
        // Cannot continue if the pod is not opened.
        if (!pod.isOpen) {
            analyticsRepository.ga4.logErrorShown(
                errorId = ErrorId.PickupOptionUnavailable,
                errorMessage = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE),
                displayType = DisplayType.Alert,
                dynamicId = pod.type.name
            )
            emitter.effect(C3OrderFulfillmentPodSelectionEffect.PickupOptionUnavailable())
            return
        }
        // Updates analytics.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.ListItem,
            contentId = when (event.podType) {
                // All three lobby variants report FrontCounter and all three table-service
                // variants report TableService; SELF_RECOVERY throws IllegalStateException before
                // the repository is updated.
                PointOfDistribution.Type.CURBSIDE -> ContentId.Curbside
                PointOfDistribution.Type.DRIVETHRU -> ContentId.DriveThru
                PointOfDistribution.Type.LOBBY,
                PointOfDistribution.Type.LOBBY_SINGLE,
                PointOfDistribution.Type.LOBBY_FAMILY -> ContentId.FrontCounter
                PointOfDistribution.Type.TABLESERVICE,
                PointOfDistribution.Type.TABLESERVICE_SINGLE,
                PointOfDistribution.Type.TABLESERVICE_FAMILY -> ContentId.TableService
                PointOfDistribution.Type.DELIVERY -> ContentId.Delivery
                PointOfDistribution.Type.WALK_THRU -> ContentId.WalkThru
                PointOfDistribution.Type.SELF_RECOVERY -> throw IllegalStateException("The pod is not available for analytics data")
            },
            contentName = contentBuilder.generatePodName(pointOfDistribution = pod)
        )
        // Only an open pod reaches the repository from this handler.
        c3RestaurantRepository.setSelectedPointOfDistribution(pod)
        // With zero or one dining option the choice is made automatically (null for zero); for
        // example a pod with EAT_IN and TAKEOUT has size 2, keeps the option null and shows the
        // dining options instead.
        if (pod.diningOption.size < 2) {
            selectedDiningOption = pod.diningOption.firstOrNull()
        }
        // Clears any inline error and highlights only the display entry whose type equals the
        // tapped type.
        emitter.state(
            currentState.copy(
                shouldDisplayDiningOptions = pod.diningOption.size >= 2,
                inlineError = null,
                pointOfDistributions = currentState.pointOfDistributions.map { it.copy(isSelected = it.type == event.podType) }
            )
        )
        // Asks for the location inside the restaurant when the user is there and the pod needs it.
        if (c3RestaurantRepository.isWithinRestaurantPerimeter() != true || !pod.requiresLocationIdentifier) {
            // A null perimeter result counts as outside the restaurant, and pods that do not
            // require a location identifier never navigate.
            return
        }
        // Only curbside and the three table-service types have a location route; any other type
        // that requires a location identifier simply returns without navigating.
        val locationPodType = when (pod.type) {
            PodType.CURBSIDE -> Route.C3OrderFulfillmentPodLocation.Params.PodType.Curbside
            PodType.TABLESERVICE -> Route.C3OrderFulfillmentPodLocation.Params.PodType.TableService
            PodType.TABLESERVICE_SINGLE -> Route.C3OrderFulfillmentPodLocation.Params.PodType.TableServiceSingle
            PodType.TABLESERVICE_FAMILY -> Route.C3OrderFulfillmentPodLocation.Params.PodType.TableServiceFamily
            else -> null
        } ?: return
        // Uses the restaurant id cached at ViewAppeared.
        val navigationEvent = navigation.push(
            Route.C3OrderFulfillmentPodLocation,
            Route.C3OrderFulfillmentPodLocation.Params(currentRestaurant, locationPodType)
        )
        emitter.effect(C3OrderFulfillmentPodSelectionEffect.Navigation(navigationEvent))
    }

    /**
     * Matches the tapped option by enum name against the selected pod's options, because the event
     * and the model use different enum types.
     */
    private fun onDiningOptionPressed(
        event: C3OrderFulfillmentPodSelectionEvent.DiningOptionPressed,
        emitter: Emitter<C3OrderFulfillmentPodSelectionState, C3OrderFulfillmentPodSelectionEffect>
    ) {
        val currentState = state.value as? C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection
            ?: throw IllegalStateException("The expected state is not set")
        val selectedOption = selectedPod?.diningOption?.firstOrNull { it.type.name == event.diningOptionType.name }
        // Assigned before the null check, so a tap that matches nothing (or one made with no pod
        // selected) clears any previous dining option and then throws.
        selectedDiningOption = selectedOption
        if (selectedOption == null) {
            throw IllegalArgumentException("The dining option is not part of the selected pod")
        }
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.ListItem,
            contentId = when (selectedOption.type) {
                // Only EAT_IN and TAKEOUT have analytics ids; any other type throws before the
                // repository is updated, although selectedDiningOption is already set.
                DiningOptionType.EAT_IN -> ContentId.Tray
                DiningOptionType.TAKEOUT -> ContentId.Bag
                else -> throw IllegalStateException("The dining is not available for analytics data")
            },
            contentName = contentBuilder.getDiningOptionName(selectedOption.type)
        )
        // Persisted only after analytics succeeds.
        c3RestaurantRepository.setDiningOption(selectedOption)
        // An option is marked selected only inside the currently selected display pod; options of
        // every other pod are set to unselected.
        emitter.state(
            currentState.copy(
                inlineError = null,
                pointOfDistributions = currentState.pointOfDistributions.map { display ->
                    display.copy(
                        diningOptions = display.diningOptions.map { option ->
                            option.copy(
                                isSelected = display.isSelected && option.type.name == this.selectedDiningOption?.type?.name
                            )
                        }
                    )
                }
            )
        )
    }

    /**
     * The event carries nothing the handler needs; it logs the back button and pops the route.
     */
    @Suppress("UnusedPrivateMember")
    private suspend fun onBackPressed(
        event: C3OrderFulfillmentPodSelectionEvent.BackPressed,
        emitter: Emitter<C3OrderFulfillmentPodSelectionState, C3OrderFulfillmentPodSelectionEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Back,
        )
        emitter.effect(C3OrderFulfillmentPodSelectionEffect.Navigation(navigation.pop()))
    }

    /**
     * Validation runs in order: pod present, dining option chosen when there are two or more, pod
     * open, then the choice is persisted and the route dismissed.
     */
    private suspend fun onContinuePressed(
        event: C3OrderFulfillmentPodSelectionEvent.ContinuePressed,
        emitter: Emitter<C3OrderFulfillmentPodSelectionState, C3OrderFulfillmentPodSelectionEffect>
    ) {
        val selectedPointOfDistribution = selectedPod
        if (selectedPointOfDistribution == null) {
            // Logged without a dynamic id because no pod is involved.
            analyticsRepository.ga4.logErrorShown(
                errorId = ErrorId.SelectPodToContinue,
                errorMessage = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_MISSING_SELECTION_ERROR),
                displayType = DisplayType.Alert
            )
            emitter.effect(C3OrderFulfillmentPodSelectionEffect.PickupOptionRequired())
            return
        }
        // The continue click is logged once a pod exists, even if a later check stops the flow.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Continue
        )
        // Verifies if there a dining option no select.
        if (selectedPointOfDistribution.diningOption.size >= 2 && selectedDiningOption == null) {
            // For example, a pod with EAT_IN and TAKEOUT and no option tapped stops here without
            // persisting anything.
            emitter.effect(C3OrderFulfillmentPodSelectionEffect.DiningOptionRequired())
            return
        }
        // Cannot continue if the pod is not opened.
        if (!selectedPointOfDistribution.isOpen &&
            !c3PointOfDistributionValidation.isPointOfDistributionOpen(selectedPointOfDistribution)
        ) {
            // Reached only when both the cached isOpen flag and the validation check report the
            // pod as closed; a pod whose cached flag is false but which the validation considers
            // open passes through.
            analyticsRepository.ga4.logErrorShown(
                errorId = ErrorId.PickupOptionUnavailable,
                errorMessage = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE),
                displayType = DisplayType.Alert,
                dynamicId = selectedPointOfDistribution.type.name
            )
            emitter.effect(C3OrderFulfillmentPodSelectionEffect.PickupOptionUnavailable())
            return
        }
        // Written again because a pod pre-selected at load was never written by a press.
        c3RestaurantRepository.setSelectedPointOfDistribution(selectedPointOfDistribution)
        val selectedOption = selectedDiningOption
        // This catches pods with zero options, and a pre-selected pod whose single option was not
        // flagged isSelected at load; the pod is already persisted at this point.
        if (selectedOption == null) {
            emitter.effect(C3OrderFulfillmentPodSelectionEffect.DiningOptionRequired())
            return
        }
        c3RestaurantRepository.setDiningOption(selectedOption)
        // The pod analytics reads the stored selection back from the repository instead of the
        // local fields; a null stored selection falls into the else branch and throws.
        val storedPointOfDistribution = c3RestaurantRepository.getSelectedRestaurant()?.selectedPointOfDistribution
        // The pod number comes from the local pod's eatingLocationId.
        analyticsRepository.ga4.logSelectPod(
            podNumber = selectedPointOfDistribution.eatingLocationId,
            pod = when (storedPointOfDistribution?.podType) {
                PodType.CURBSIDE -> Pod.Curbside
                PodType.DRIVETHRU -> Pod.DriveThru
                // Plain LOBBY is split by the stored dining option, TAKEOUT to bag and EAT_IN to
                // tray; any other option throws.
                PodType.LOBBY -> {
                    when (storedPointOfDistribution.selectedDiningOption?.type) {
                        DiningOptionType.TAKEOUT -> Pod.FrontCounterBag
                        DiningOptionType.EAT_IN -> Pod.FrontCounterTray
                        else -> throw IllegalStateException("The pod is not available for analytics pod type")
                    }
                }
                PodType.LOBBY_SINGLE -> Pod.FrontCounterSingle
                PodType.LOBBY_FAMILY -> Pod.FrontCounterFamily
                PodType.TABLESERVICE -> Pod.TableService
                PodType.TABLESERVICE_SINGLE -> Pod.TableServiceSingle
                PodType.TABLESERVICE_FAMILY -> Pod.TableServiceFamily
                // DELIVERY, DRIVETHRU-free cases aside, types without a Pod value, such as
                // DELIVERY and SELF_RECOVERY, throw after the pod and dining option have already
                // been persisted, so the route is not dismissed.
                PodType.WALK_THRU -> Pod.WalkThru
                else -> throw IllegalStateException("The pod is not available for analytics pod type")
            }
        )
        // Dismisses the route.
        emitter.effect(C3OrderFulfillmentPodSelectionEffect.Navigation(navigation.dismiss()))
    }

    /**
     * Turns a closed error into an inline message on the current selection state and logs it as an
     * inline message.
     */
    private fun onErrorClosed(
        event: C3OrderFulfillmentPodSelectionEvent.ErrorClosed,
        emitter: Emitter<C3OrderFulfillmentPodSelectionState, C3OrderFulfillmentPodSelectionEffect>
    ) {
        val currentState = state.value as? C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection
            ?: throw IllegalStateException("The expected state is not set")
        // Only the unavailable case carries the pod type name as the dynamic id; for example a
        // closed CURBSIDE pod gives CURBSIDE.
        val pointOfDistribution = when (event.errorType) {
            C3OrderFulfillmentPodSelectionEffect.ErrorType.PICKUP_OPTION_REQUIRED,
            C3OrderFulfillmentPodSelectionEffect.ErrorType.DINING_OPTION_REQUIRED -> null
            C3OrderFulfillmentPodSelectionEffect.ErrorType.PICKUP_OPTION_UNAVAILABLE -> selectedPod?.type?.name
        }
        // Both required-selection errors share the SelectPodToContinue id.
        val errorId = when (event.errorType) {
            C3OrderFulfillmentPodSelectionEffect.ErrorType.PICKUP_OPTION_REQUIRED,
            C3OrderFulfillmentPodSelectionEffect.ErrorType.DINING_OPTION_REQUIRED -> ErrorId.SelectPodToContinue
            C3OrderFulfillmentPodSelectionEffect.ErrorType.PICKUP_OPTION_UNAVAILABLE -> ErrorId.PickupOptionUnavailable
        }
        // Null when no pod is selected.
        val podName = selectedPod?.let { contentBuilder.generatePodName(pointOfDistribution = it) }
        val message = when (event.errorType) {
            C3OrderFulfillmentPodSelectionEffect.ErrorType.PICKUP_OPTION_REQUIRED -> {
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_MISSING_SELECTION_ERROR)
            }
            C3OrderFulfillmentPodSelectionEffect.ErrorType.DINING_OPTION_REQUIRED -> {
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_REQUIRED)
            }
            C3OrderFulfillmentPodSelectionEffect.ErrorType.PICKUP_OPTION_UNAVAILABLE -> {
                // The unavailable message inserts the pod name under the key pod; without a
                // selected pod the whole expression is null and the handler returns without
                // logging or changing state.
                podName?.let { pod ->
                    remoteStringRepository.translate(
                        PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE,
                        mapOf("pod" to pod)
                    )
                }
            }
        } ?: return
        // Logged as an inline message, unlike the alerts logged when the error first appears.
        analyticsRepository.ga4.logErrorShown(
            errorId = errorId,
            errorMessage = message,
            displayType = DisplayType.InlineMessage,
            dynamicId = pointOfDistribution
        )
        // The inline error stays until the next pod or dining-option press clears it.
        emitter.state(
            currentState.copy(
                inlineError = message
            )
        )
    }

    /**
     * Maps display pod types one-to-one onto repository pod types; the exhaustive when stops
     * compilation if a new display type is added without a mapping.
     */
    private fun PointOfDistribution.Type.toPodType(): PodType {
        return when (this) {
            PointOfDistribution.Type.CURBSIDE -> PodType.CURBSIDE
            PointOfDistribution.Type.DRIVETHRU -> PodType.DRIVETHRU
            PointOfDistribution.Type.LOBBY -> PodType.LOBBY
            PointOfDistribution.Type.LOBBY_SINGLE -> PodType.LOBBY_SINGLE
            PointOfDistribution.Type.LOBBY_FAMILY -> PodType.LOBBY_FAMILY
            PointOfDistribution.Type.TABLESERVICE -> PodType.TABLESERVICE
            PointOfDistribution.Type.TABLESERVICE_SINGLE -> PodType.TABLESERVICE_SINGLE
            PointOfDistribution.Type.TABLESERVICE_FAMILY -> PodType.TABLESERVICE_FAMILY
            PointOfDistribution.Type.DELIVERY -> PodType.DELIVERY
            PointOfDistribution.Type.WALK_THRU -> PodType.WALK_THRU
            PointOfDistribution.Type.SELF_RECOVERY -> PodType.SELF_RECOVERY
        }
    }
    //endregion
}
