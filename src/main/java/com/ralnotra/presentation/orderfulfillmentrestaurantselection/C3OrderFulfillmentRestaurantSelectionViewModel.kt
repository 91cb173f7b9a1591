/*
 * Drives a restaurant selection screen for ordering: the ViewAppeared event reads route params,
 * the selected restaurant and point of distribution, and the nearby restaurant list from the
 * repository, then emits an Entry state. Every other handler reacts to one user event by logging
 * GA4 analytics and usually emitting a Navigation effect built by the shared navigation object.
 * The handlers share the params and cache fields. ViewAppeared has to run first, because params is
 * lateinit and several handlers throw unless the current state is Entry. Channel selection lives
 * in cachedCurrentChannelType and only takes full effect on the next ViewAppeared, which rebuilds
 * the fee text and analytics from it.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.presentation.restaurantfinder.models.c3.OrderingChannel
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.SelectedPointOfDistributionDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.SelectedRestaurantDisplayBuilder
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.analytics.generated.DisplayType
import com.ralnotra.repository.analytics.generated.ErrorId
import com.ralnotra.repository.analytics.generated.Pod
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel
import com.ralnotra.repository.restaurant.models.DiningOptionType
import com.ralnotra.repository.restaurant.models.KmpRestaurantFilter
import com.ralnotra.repository.restaurant.models.PodType
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Each private handler takes one event subtype and is registered in init. The initial state
 * defaults to Loading, so the Entry checks in the handlers fail until onViewAppeared has emitted
 * its state.
 */
public class C3OrderFulfillmentRestaurantSelectionViewModel(
    private val c3RestaurantRepository: C3RestaurantRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val restaurantDisplayBuilder: RestaurantDisplayBuilder,
    private val selectedPointOfDistributionDisplayBuilder: SelectedPointOfDistributionDisplayBuilder,
    private val selectedRestaurantDisplayBuilder: SelectedRestaurantDisplayBuilder,
    private val analyticsRepository: AnalyticsRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<C3OrderFulfillmentRestaurantSelectionState, C3OrderFulfillmentRestaurantSelectionEffect, Throwable>,
    initialState: C3OrderFulfillmentRestaurantSelectionState = C3OrderFulfillmentRestaurantSelectionState.Loading(),
) : RevolverViewModel<
        C3OrderFulfillmentRestaurantSelectionEvent,
        C3OrderFulfillmentRestaurantSelectionState,
        C3OrderFulfillmentRestaurantSelectionEffect
        >(initialState) {

    // Replaced only in onViewAppeared, and only when permission, location and pickup are all on
    // and getRestaurants returns non-null. Otherwise it keeps its previous contents, which are
    // empty on first load. restaurantItemPressed resolves tapped ids against this list, so an id
    // that is not in it is ignored.
    internal var cachedRestaurantList: List<C3RestaurantModel> = emptyList()
    // Starts as Pickup and is changed only by channelTogglePressed while the toggle is shown.
    // onViewAppeared reads it to choose the screen-view event, the fee warning and each channel's
    // isSelected flag.
    internal var cachedCurrentChannelType: OrderingChannel.ChannelType = OrderingChannel.ChannelType.Pickup
    // Stored together with cachedRestaurantList from the same getRestaurants result.
    internal var cachedFilters: List<KmpRestaurantFilter> = emptyList()
    // Set at the start of onViewAppeared. Handlers that read params.requirePodSelection before the
    // first ViewAppeared throw UninitializedPropertyAccessException.
    internal lateinit var params: Route.C3OrderFulfillmentRestaurantSelection.Params

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::locationButtonPressed)
        addEventHandler(::locationHasBeenUpdated)
        addEventHandler(::channelTogglePressed)
        addEventHandler(::restaurantItemPressed)
        addEventHandler(::onBackToHomePressed)
        addEventHandler(::onClosedPressed)
        addEventHandler(::onSearchInputFieldPressed)
        addEventHandler(::onEditPickupRestaurantPressed)
        addEventHandler(::onEditPickupOptionPressed)
        addEventHandler(::onConfirmPressed)
        // The handler is registered for Throwable, the error type of this view model; the state
        // checks in the handlers below throw IllegalStateException or IllegalArgumentException.
        addErrorHandler(errorHandler)
    }

    private fun channelTogglePressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.ChannelTogglePressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // The toggle edits the existing Entry's channel list, so any other state fails here before
        // anything is logged.
        val entryState = (state.value as? C3OrderFulfillmentRestaurantSelectionState.Entry) ?: throw IllegalStateException(
            "The expected state is not set",
        )
        val channelContentId = when (event.inputChannel.channel) {
            OrderingChannel.ChannelType.Delivery -> ContentId.SwitchToDelivery
            OrderingChannel.ChannelType.Pickup -> ContentId.SwitchToPickup
        }
        // The tap is logged before the showChannelToggle check, so it is recorded even when the
        // toggle is hidden and nothing changes.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = channelContentId,
        )
        // showChannelToggle is true only when onViewAppeared built more than one channel. With
        // delivery disabled there is just Pickup, so the cached channel stays the same.
        if (entryState.showChannelToggle) {
            // The cache is written before the state is emitted, so the next ViewAppeared logs and
            // prices the new channel. restaurantDataState and its fee text are not rebuilt here.
            cachedCurrentChannelType = event.inputChannel.channel
            // Exactly one flag ends up true: for example, with Pickup selected, tapping Delivery
            // maps Pickup to false and Delivery to true.
            emitter.state(
                entryState.copy(
                    channelsList = entryState
                        .channelsList
                        .map { channel -> channel.copy(isSelected = channel.channel == cachedCurrentChannelType) },
                ),
            )
        }
    }

    private suspend fun locationButtonPressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.LocationButtonPressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // The tap is logged first, so it is recorded even when the require below throws.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.UseMyLocation,
        )
        // require throws IllegalArgumentException, unlike the IllegalStateException used by the
        // toggle and list handlers.
        require(state.value is C3OrderFulfillmentRestaurantSelectionState.Entry) { "The expected state is not set" }
        // Anything other than true counts as missing permission, so the permission prompt is
        // logged and requested instead of navigating.
        if (c3RestaurantRepository.hasLocationPermission() != true) {
            analyticsRepository.ga4.logViewContent(
                contentId = ContentId.LocationPrompt,
                contentType = ContentType.Prompt,
            )
            emitter.effect(C3OrderFulfillmentRestaurantSelectionEffect.AskLocationPermission)
            return
        }
        // With permission granted, the location screen is opened, carrying over
        // requirePodSelection from this screen's params.
        emitter.effect(
            C3OrderFulfillmentRestaurantSelectionEffect.Navigation(
                navigation.push(
                    Route.C3OrderLocation,
                    Route.C3OrderLocation.Params(requirePodSelection = this.params.requirePodSelection),
                ),
            ),
        )
    }

    private suspend fun locationHasBeenUpdated(
        event: C3OrderFulfillmentRestaurantSelectionEvent.LocationPermissionUpdated,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // The cast yields null for any non-Entry state, so requireNotNull throws
        // IllegalArgumentException.
        requireNotNull(state.value as? C3OrderFulfillmentRestaurantSelectionState.Entry) { "The expected state is not set" }
        // Comparing with true records false whenever isLocationEnabled is not true. The same
        // property is also set in onViewAppeared.
        firebaseAnalytics.setUserProperty(
            "location_tracking_active", c3RestaurantRepository.isLocationEnabled() == true,
        )
        // Pushes the same route with the same params as locationButtonPressed. This path does not
        // check the permission again.
        emitter.effect(
            C3OrderFulfillmentRestaurantSelectionEffect.Navigation(
                navigation.push(
                    Route.C3OrderLocation,
                    Route.C3OrderLocation.Params(requirePodSelection = this.params.requirePodSelection),
                ),
            ),
        )
    }

    private suspend fun onBackToHomePressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.BackToHomePressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // Sets the home route as the root screen rather than popping back one step as close and
        // confirm do.
        emitter.effect(
            C3OrderFulfillmentRestaurantSelectionEffect.Navigation(
                navigation.setRootScreen(
                    Route.C3Home,
                ),
            ),
        )
    }

    private suspend fun onClosedPressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.ClosedPressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // The dismissal is logged before the screen is popped.
        analyticsRepository.ga4.logDismissContent(
            contentId = ContentId.CloseRestaurantSelection,
            contentType = ContentType.Button,
        )
        emitter.effect(C3OrderFulfillmentRestaurantSelectionEffect.Navigation(navigation.pop()))
    }

    private suspend fun onConfirmPressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.ConfirmPressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // Read before logging. When it is null, only the Confirm tap is logged before popping.
        val selectedPointOfDistribution = c3RestaurantRepository.getSelectedPointOfDistribution()
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Confirm,
        )
        // Maps the pod type to an analytics Pod. A null result means no select-pod event is sent.
        selectedPointOfDistribution?.let { pod ->
            val gaPod = when (pod.podType) {
                PodType.CURBSIDE -> Pod.Curbside
                // Front counter orders are tracked by the chosen dining option
                PodType.LOBBY, PodType.LOBBY_FAMILY, PodType.LOBBY_SINGLE ->
                    when (pod.selectedDiningOption?.type) {
                        DiningOptionType.EAT_IN -> Pod.FrontCounterTray
                        DiningOptionType.TAKEOUT -> Pod.FrontCounterBag
                        else -> null
                    }
                PodType.TABLESERVICE_FAMILY -> Pod.TableServiceFamily
                PodType.TABLESERVICE_SINGLE -> Pod.TableServiceSingle
                PodType.TABLESERVICE -> Pod.TableService
                PodType.DRIVETHRU -> Pod.DriveThru
                PodType.WALK_THRU -> Pod.WalkThru
                // These types have no analytics Pod, so only the Confirm tap is recorded.
                PodType.DELIVERY, PodType.SELF_RECOVERY, PodType.UNKNOWN -> null
            }
            if (gaPod != null) {
                // The pod's eatingLocationId is sent as the pod number alongside the mapped type.
                analyticsRepository.ga4.logSelectPod(
                    podNumber = pod.eatingLocationId,
                    pod = gaPod,
                )
            }
        }
        // Pops whether or not a pod was selected or logged.
        emitter.effect(C3OrderFulfillmentRestaurantSelectionEffect.Navigation(navigation.pop()))
    }

    private suspend fun onEditPickupOptionPressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.EditPickupOptionPressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        val selectedRestaurant: C3SelectedRestaurantModel? = c3RestaurantRepository.getSelectedRestaurant()
        val pod = c3RestaurantRepository.getSelectedPointOfDistribution()
        // Turns the current pod into the contentName of the picker event. A missing pod,
        // SELF_RECOVERY or UNKNOWN all report BlankFields.
        val buttonContentId: ContentId = when (pod?.podType) {
            PodType.CURBSIDE -> ContentId.Curbside
            PodType.LOBBY -> ContentId.FrontCounter
            PodType.LOBBY_SINGLE -> ContentId.FrontCounterSingle
            PodType.LOBBY_FAMILY -> ContentId.FrontCounterFamily
            PodType.TABLESERVICE -> ContentId.TableService
            PodType.TABLESERVICE_SINGLE -> ContentId.TableServiceSingle
            PodType.TABLESERVICE_FAMILY -> ContentId.TableServiceFamily
            PodType.DRIVETHRU -> ContentId.DriveThru
            PodType.DELIVERY -> ContentId.Delivery
            PodType.WALK_THRU -> ContentId.WalkThru
            PodType.SELF_RECOVERY,
            PodType.UNKNOWN,
            null -> ContentId.BlankFields
        }
        // contentName is the enum constant's name, so a curbside pod sends the name of
        // ContentId.Curbside.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Picker,
            contentId = ContentId.ModifyPodSelection,
            contentName = buttonContentId.name,
        )
        // The event is logged even without a selected restaurant, but navigation to pod selection
        // needs its id.
        selectedRestaurant?.let {
            emitter.effect(
                C3OrderFulfillmentRestaurantSelectionEffect.Navigation(
                    navigation.push(
                        Route.C3OrderFulfillmentPodSelection,
                        Route.C3OrderFulfillmentPodSelection.Params(restaurantId = selectedRestaurant.id),
                    ),
                ),
            )
        }
    }

    private suspend fun onEditPickupRestaurantPressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.EditPickupRestaurantPressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // With no selected restaurant or no coordinates, the handler returns without logging or
        // navigating.
        val selectedRestaurant = c3RestaurantRepository.getSelectedRestaurant() ?: return
        val coordinates = selectedRestaurant.coordinates ?: return
        // Opens the location screen on the selected restaurant, passing its coordinates and id
        // with the current requirePodSelection.
        emitter.effect(
            C3OrderFulfillmentRestaurantSelectionEffect.Navigation(
                navigation.push(
                    Route.C3OrderLocation,
                    Route.C3OrderLocation.Params(
                        latitude = coordinates.latitude,
                        longitude = coordinates.longitude,
                        restaurantId = selectedRestaurant.id,
                        requirePodSelection = params.requirePodSelection,
                    ),
                ),
            ),
        )
    }

    private suspend fun onSearchInputFieldPressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.SearchInputFieldPressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // Opens search, passing requirePodSelection from this screen's params.
        emitter.effect(
            C3OrderFulfillmentRestaurantSelectionEffect.Navigation(
                navigation.push(
                    Route.C3OrderFulfillmentSearch,
                    Route.C3OrderFulfillmentSearch.Params(requirePodSelection = params.requirePodSelection),
                ),
            ),
        )
    }

    private suspend fun onViewAppeared(
        event: C3OrderFulfillmentRestaurantSelectionEvent.ViewAppeared,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // Runs on every appearance and overwrites params. All later uses of params depend on this
        // assignment.
        params = navigation.deserializeRouteParams(
            route = Route.C3OrderFulfillmentRestaurantSelection,
            params = event.params,
        )

        navigation.setCurrentRouteOnScreenView(
            RouteInstance.from(
                Route.C3OrderFulfillmentRestaurantSelection,
                params,
            ),
        )

        // Until the toggle changes the cache, this always logs the Pickup screen view, because the
        // cache defaults to Pickup.
        when (cachedCurrentChannelType) {
            OrderingChannel.ChannelType.Delivery -> analyticsRepository.ga4.logScreenView(
                screenName = RouteAnalyticsData.c3OrderFulfillmentRestaurantSelectionDeliveryScreen.routeName,
                contentGroup = RouteAnalyticsData.c3OrderFulfillmentRestaurantSelectionDeliveryScreen.groupName,
            )

            OrderingChannel.ChannelType.Pickup -> analyticsRepository.ga4.logScreenView(
                screenName = RouteAnalyticsData.c3OrderFulfillmentRestaurantSelectionPickupScreen.routeName,
                contentGroup = RouteAnalyticsData.c3OrderFulfillmentRestaurantSelectionPickupScreen.groupName,
            )
        }

        // Both values are read once and used for the title and for the choice of data state below.
        val selectedRestaurant = c3RestaurantRepository.getSelectedRestaurant()
        val selectedPod = c3RestaurantRepository.getSelectedPointOfDistribution()

        // The confirm title is shown only when both a restaurant and a pod are already selected.
        // Otherwise the selection title is used.
        val title = if (selectedRestaurant != null && selectedPod != null) {
            remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_CONFIRM_DELIVERY_TITLE)
        } else {
            remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_RESTAURANT_SELECTION_TITLE)
        }

        // Despite its name, the warning follows the cached channel, so Delivery gets the delivery
        // fee text.
        val pickupFeeWarning = when (cachedCurrentChannelType) {
            OrderingChannel.ChannelType.Delivery -> remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_DELIVERY_FEE_WARNING)
            OrderingChannel.ChannelType.Pickup -> remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_PICKUP_FEE_WARNING)
        }
        firebaseAnalytics.setUserProperty(
            "location_tracking_active", c3RestaurantRepository.isLocationEnabled() == true,
        )
        // Nearby restaurants are only loaded when the location can be used and pickup ordering is on
        if (c3RestaurantRepository.hasLocationPermission() == true &&
            c3RestaurantRepository.isLocationEnabled() == true &&
            c3RestaurantRepository.isPickupOrderEnabled()
        ) {
            // The result is destructured into restaurants and filters. A null result leaves both
            // caches as they were.
            c3RestaurantRepository.getRestaurants()?.let { (restaurants, restaurantFilters) ->
                cachedRestaurantList = restaurants
                cachedFilters = restaurantFilters
            }
        }

        // Branch order matters: disabled pickup shows MopUnavailable even when a restaurant and
        // pod are already selected.
        val restaurantDataState = when {
            !c3RestaurantRepository.isPickupOrderEnabled() -> C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.MopUnavailable(
                remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE),
            )
            // Shows the current selection for editing. The fee string is null when the repository
            // disables the fee warning.
            selectedRestaurant != null && selectedPod != null -> C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.EditPickup(
                restaurantFeeString = if (c3RestaurantRepository.orderFeeWarningDisabled()) null else pickupFeeWarning,
                selectedRestaurant = selectedRestaurantDisplayBuilder.generateSelectedRestaurantDisplayModel(
                    selected = selectedRestaurant,
                ),
                selectedPointOfDistribution = selectedPointOfDistributionDisplayBuilder.generateSelectedPointOfDistributionDisplayModel(
                    selected = selectedPod,
                ),
            )
            else -> C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.Data(
                restaurantFeeString = if (c3RestaurantRepository.orderFeeWarningDisabled()) null else pickupFeeWarning,
                nearbyRestaurants = restaurantDisplayBuilder.generateDisplayableRestaurantOverviews(
                    c3RestaurantModel = cachedRestaurantList,
                ).take(c3RestaurantRepository.restaurantMaxLimit()),
                favoriteRestaurant = emptyList(),
                recentRestaurant = emptyList(),
            )
        }

        // Pickup is always the first entry and Delivery is added only when enabled, so the list
        // has one or two channels.
        val channels = buildList {
            add(
                OrderingChannel(
                    channelTitle = remoteStringRepository.translate(PhraseKeys.ORDER_LOCATION_CHANNEL_TOGGLE_PICKUP_TEXT),
                    channel = OrderingChannel.ChannelType.Pickup,
                    isSelected = cachedCurrentChannelType == OrderingChannel.ChannelType.Pickup,
                ),
            )
            if (c3RestaurantRepository.isDeliveryIsEnabled()) {
                add(
                    OrderingChannel(
                        channelTitle = remoteStringRepository.translate(PhraseKeys.ORDER_LOCATION_CHANNEL_TOGGLE_DELIVERY_TEXT),
                        channel = OrderingChannel.ChannelType.Delivery,
                        isSelected = cachedCurrentChannelType == OrderingChannel.ChannelType.Delivery,
                    ),
                )
            }
        }
        // The MopUnavailable screen is logged as a fullscreen error using the same translated body
        // that the state shows.
        if (restaurantDataState is C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.MopUnavailable) {
            analyticsRepository.ga4.logErrorShown(
                errorId = ErrorId.NoPickupRestaurantInLocation,
                errorMessage = restaurantDataState.errorBody,
                displayType = DisplayType.Fullscreen,
            )
        }
        // The toggle appears only when both channels exist. A later channelTogglePressed relies on
        // this flag.
        emitter.state(
            C3OrderFulfillmentRestaurantSelectionState.Entry(
                screenTitle = title,
                channelsList = channels,
                restaurantDataState = restaurantDataState,
                showChannelToggle = channels.size > 1,
            ),
        )
        // Reported after the Entry state has been emitted.
        navigation.onScreenDataLoaded(Route.C3OrderFulfillmentRestaurantSelection)
    }

    private suspend fun restaurantItemPressed(
        event: C3OrderFulfillmentRestaurantSelectionEvent.RestaurantListItemPressed,
        emitter: Emitter<
                C3OrderFulfillmentRestaurantSelectionState,
                C3OrderFulfillmentRestaurantSelectionEffect
                >,
    ) {
        // Entry is needed for its translations, which supply the alert title logged below.
        val entryState = state.value as? C3OrderFulfillmentRestaurantSelectionState.Entry ?: throw IllegalStateException(
            "The expected state is not set",
        )
        // Only restaurants in the cache can be opened. An id missing from it, for example after
        // the cache has been replaced, returns without any effect.
        val selectedRestaurant: C3RestaurantModel = cachedRestaurantList.firstOrNull {
            it.id == event.restaurantId
        } ?: return
        // A restaurant without mobile ordering triggers an alert effect and is logged as an error,
        // and no navigation takes place.
        if (!selectedRestaurant.isMop) {
            analyticsRepository.ga4.logErrorShown(
                errorId = ErrorId.PickupUnavailable,
                errorMessage = entryState.translations.mopUnavailablePopupTitle,
                displayType = DisplayType.Alert,
            )
            emitter.effect(C3OrderFulfillmentRestaurantSelectionEffect.MopUnavailable)
            return
        }
        // Opens the location screen on the tapped restaurant's coordinates and id, keeping
        // requirePodSelection.
        emitter.effect(
            C3OrderFulfillmentRestaurantSelectionEffect.Navigation(
                navigation.push(
                    Route.C3OrderLocation,
                    Route.C3OrderLocation.Params(
                        latitude = selectedRestaurant.latitude,
                        longitude = selectedRestaurant.longitude,
                        restaurantId = selectedRestaurant.id,
                        requirePodSelection = params.requirePodSelection,
                    ),
                ),
            ),
        )
    }
}
