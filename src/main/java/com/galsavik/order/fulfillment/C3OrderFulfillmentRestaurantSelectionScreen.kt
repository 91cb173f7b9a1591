/*
 * Renders the order fulfillment restaurant selection screen from a view model's state flow and its
 * one-off effects. The top composable collects state, turns each user action into an event sent to
 * the view model, and reacts to effects by requesting location permission or raising a local popup
 * flag. By state it shows a full-screen loader, an error with a back-to-home button, or an
 * oversheet. The oversheet body is either a restaurant picker (search, current location, favorite,
 * recent and nearby lists) or an edit view of the chosen restaurant and pickup option. The child
 * composables keep no state of their own; they read state fields and call the callbacks they are
 * given.
 */
package com.galsavik.order.fulfillment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.LocationPermissionTranslations
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.rememberLocationPermissionState
import com.galsavik.ui.LocationPermissionDialogs
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ListTappable
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.customcomponents.FeeDisclaimer
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.ListLocation
import com.galsavik.ui.customcomponents.SearchButton
import com.galsavik.ui.customcomponents.UseCurrentLocation
import com.galsavik.ui.subcomponents.ListTappableItem
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionEffect
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionEvent
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionState
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel
import com.ralnotra.presentation.restaurantfinder.models.c3.OrderingChannel
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun C3OrderFulfillmentRestaurantSelectionScreen(
    viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    tabBarDelegate: TabBarDelegate,
    isVisible: Boolean,
    params: String
) {
    // The enclosing method of an anonymous object gives this screen's id path
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Collection follows the lifecycle, so new states are received only while the lifecycle is
    // active, and each new state recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A plain remember keeps this flag across recompositions but not across a configuration
    // change. It is set by the MopUnavailable effect and cleared by either dialog button. It is
    // only read in the Entry branch, so a flag set during Loading stays true and the dialog
    // appears once Entry arrives.
    val showMopPopup = remember { mutableStateOf(false) }

    // Runs on first composition and again whenever isVisible changes, in either direction. Each
    // run syncs the tab bar to isVisible and emits ViewAppeared with the same params.
    LaunchedEffect(isVisible) {
        tabBarDelegate.showTabBar.value = isVisible
        // The view model receives params unparsed; this screen does not interpret them.
        viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.ViewAppeared(params))
    }

    // Location permission handling
    val locationPermission = rememberLocationPermissionState(
        onPermissionGranted = {
            viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.LocationPermissionUpdated)
        },
        translations = LocationPermissionTranslations(
            settingsTitle = state.translations.locationRequestTitle,
            settingsMessage = state.translations.locationRequestMessage,
            settingsConfirmButtonText = state.translations.locationRequestSettingsButton,
            settingsDismissButtonText = state.translations.locationRequestCancelButton
        )
    )

    // Permission dialogs
    LocationPermissionDialogs(state = locationPermission)

    // Handle permission requests
    LaunchedEffect(Unit) {
        // Keyed on Unit, so one collector lives for as long as the composable stays in
        // composition, and collect suspends that whole time. Navigation effects are ignored here.
        viewModel.effect.collect { action ->
            when (action) {
                is C3OrderFulfillmentRestaurantSelectionEffect.AskLocationPermission -> {
                    // On grant, the onPermissionGranted callback above emits
                    // LocationPermissionUpdated. The dialogs' texts come from the state's
                    // translations at the last recomposition.
                    locationPermission.requestPermission()
                }
                is C3OrderFulfillmentRestaurantSelectionEffect.Navigation -> Unit
                is C3OrderFulfillmentRestaurantSelectionEffect.MopUnavailable -> {
                    showMopPopup.value = true
                }
            }
        }
    }

    // Copying the delegated state into a local val lets each branch smart-cast it to its subtype.
    when (val currentState = state) {
        is C3OrderFulfillmentRestaurantSelectionState.Loading -> {
            FullScreenLoader(idPath)
        }
        is C3OrderFulfillmentRestaurantSelectionState.Entry -> {
            // Show MOP popup if needed
            if (showMopPopup.value) {
                // Both the dismiss and the confirm actions only reset the local flag; the view
                // model is not told that the popup closed.
                NativeAlertDialog(
                    title = currentState.translations.mopUnavailablePopupTitle,
                    message = currentState.translations.mopUnavailablePopupBody,
                    confirmButtonText = currentState.translations.closeButton,
                    onDismiss = { showMopPopup.value = false },
                    onConfirm = { showMopPopup.value = false }
                )
            }
            // Each callback wraps one event. A restaurant tap forwards only its restaurantId, and
            // onEvent passes any event through unchanged.
            OrderFulfillmentContent(
                idPath = idPath,
                onChannelSelect = { viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.ChannelTogglePressed(it)) },
                channelsList = currentState.channelsList,
                entry = currentState,
                onRestaurantSelect = { viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.RestaurantListItemPressed(it.restaurantId)) },
                onChannelConfirm = { viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.ConfirmPressed) },
                onSearchClick = { viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.SearchInputFieldPressed) },
                onDismiss = { viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.ClosedPressed) },
                onClose = { viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.BackToHomePressed) },
                onEvent = { viewModel.emit(it) }
            )
        }
        is C3OrderFulfillmentRestaurantSelectionState.GenericError -> {
            // The error view gets the view model itself rather than a callback and emits
            // BackToHomePressed directly.
            RestaurantSelectionError(
                idPath = idPath,
                error = currentState,
                viewModel = viewModel
            )
        }
    }
}

/**
 * Maps one RestaurantOverview onto a ListLocation row. Null main and sub labels become empty
 * strings; the header, status, status name and display time are passed as they are.
 */
@Composable
fun ListLocationContent(idPath: String, restaurant: RestaurantOverview) {
    ListLocation(
        subtitle = restaurant.headerLabel,
        restaurantName = restaurant.mainLabel ?: "",
        restaurantAddress = restaurant.subLabel.orEmpty(),
        status = restaurant.status,
        statusName = restaurant.statusName,
        statusDetail = restaurant.displayTime,
        idPath = idPath
    )
}

@Composable
private fun RestaurantSelectionError(
    idPath: String,
    error: C3OrderFulfillmentRestaurantSelectionState.GenericError,
    viewModel: C3OrderFulfillmentRestaurantSelectionViewModel
) {
    // The title reuses the MOP-unavailable popup title translation, and the single button emits
    // the same BackToHomePressed event as the screen's onClose.
    InAppEmptyError(
        title = error.translations.mopUnavailablePopupTitle,
        button1 = InAppEmptyErrorButton(
            label = error.translations.backToHomeButton
        ) {
            viewModel.emit(C3OrderFulfillmentRestaurantSelectionEvent.BackToHomePressed)
        },
        idPath = idPath
    )
}

/**
 * Shows the chosen restaurant and pickup point as two tappable rows, each emitting its own edit
 * event, then an optional fee disclaimer and a confirm button that emits ConfirmPressed.
 */
@Composable
fun EditPickupContent(
    idPath: String,
    pickup: C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.EditPickup,
    entry: C3OrderFulfillmentRestaurantSelectionState.Entry,
    onEvent: (C3OrderFulfillmentRestaurantSelectionEvent) -> Unit
) {
    Text(
        text = entry.translations.selectedRestaurantHeader,
        style = GalsaVikTypographyStyles.title18Bold
    )
    Spacer(modifier = Modifier.height(Dimensions.xs))
    ListTappableItem(
        idPath = idPath,
        onClick = { onEvent(C3OrderFulfillmentRestaurantSelectionEvent.EditPickupRestaurantPressed) },
    ) {
        Column {
            // A null restaurant name renders as an empty line rather than being skipped.
            Text(text = pickup.selectedRestaurant.name.orEmpty(), style = GalsaVikTypographyStyles.body18Bold)
            // The address line is omitted entirely when the address is null.
            pickup.selectedRestaurant.address?.let { Text(text = it, style = GalsaVikTypographyStyles.body14Regular) }
        }
    }
    Spacer(modifier = Modifier.height(Dimensions.l))
    Text(
        text = entry.translations.selectedPickupOptionHeader,
        style = GalsaVikTypographyStyles.title18Bold
    )
    Spacer(modifier = Modifier.height(Dimensions.xs))
    ListTappableItem(
        idPath = idPath,
        onClick = { onEvent(C3OrderFulfillmentRestaurantSelectionEvent.EditPickupOptionPressed) },
    ) {
        Text(text = pickup.selectedPointOfDistribution.name)
    }
    Spacer(modifier = Modifier.height(Dimensions.l))
    // The disclaimer and its spacer are added together, so the gap above the confirm button is one
    // Dimensions.l spacer without a fee and two, with the disclaimer between them, when a fee
    // string exists.
    pickup.restaurantFeeString?.let {
        FeeDisclaimer(modifier = Modifier, infoText = it, idPath = idPath)
        Spacer(modifier = Modifier.height(Dimensions.l))
    }
    ButtonDefault(
        idPath = idPath,
        label = entry.translations.confirmButtonText,
        onClick = { onEvent(C3OrderFulfillmentRestaurantSelectionEvent.ConfirmPressed) },
        description = entry.translations.confirmButtonText
    )
}

/**
 * Lays out the search button and the "use current location" button, then up to three restaurant
 * lists, then an optional fee disclaimer.
 */
@Composable
fun RestaurantDataContent(
    idPath: String,
    data: C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.Data,
    entry: C3OrderFulfillmentRestaurantSelectionState.Entry,
    onItemSelected: (RestaurantOverview) -> Unit,
    onUseCurrentLocation: () -> Unit,
    onSearch: () -> Unit
) {
    // The search button only forwards the tap; this screen handles no query text.
    SearchButton(
        idPath = idPath,
        label = entry.translations.searchFieldHeader,
        onClick = { onSearch() }
    )
    Spacer(modifier = Modifier.height(Dimensions.m))

    // Show "Use current location" button
    UseCurrentLocation(
        modifier = Modifier.fillMaxWidth(),
        idPath = idPath,
        text = entry.translations.locateMeButton,
        onClick = onUseCurrentLocation
    )
    Spacer(modifier = Modifier.height(Dimensions.l))

    // Favorite Restaurant Section (if available)
    if (data.favoriteRestaurant.isNotNullOrEmpty()) {
        // A tap passes the whole RestaurantOverview up, and the screen reduces it to its id. All
        // three sections share the same row renderer.
        ListTappable(
            idPath = idPath,
            heading = entry.translations.favoriteRestaurantHeader,
            items = data.favoriteRestaurant,
            onClick = { onItemSelected(it) },
            itemContent = { ListLocationContent(idPath, it) }
        )
        Spacer(modifier = Modifier.height(Dimensions.l))
    }

    // Recent Restaurant Section (if available)
    if (data.recentRestaurant.isNotNullOrEmpty()) {
        ListTappable(
            idPath = idPath,
            heading = entry.translations.recentRestaurantHeader,
            items = data.recentRestaurant,
            onClick = { onItemSelected(it) },
            itemContent = { ListLocationContent(idPath, it) }
        )
        Spacer(modifier = Modifier.height(Dimensions.l))
    }

    // Nearby Restaurants Section (if available)
    if (data.nearbyRestaurants.isNotNullOrEmpty()) {
        ListTappable(
            idPath = idPath,
            heading = entry.translations.nearbyRestaurantHeader,
            items = data.nearbyRestaurants,
            onClick = { onItemSelected(it) },
            itemContent = { ListLocationContent(idPath, it) }
        )
        Spacer(modifier = Modifier.height(Dimensions.l))
    }

    // Fee disclaimer if present
    data.restaurantFeeString?.let {
        FeeDisclaimer(
            modifier = Modifier,
            infoText = it,
            idPath = idPath
        )
    }
}

/**
 * Wraps the body in an Oversheet titled with the entry's screenTitle. Its left action calls
 * onDismiss, which the screen maps to ClosedPressed. The body is picked from restaurantDataState.
 */
@Composable
fun OrderFulfillmentContent(
    idPath: String,
    onChannelSelect: (OrderingChannel) -> Unit,
    channelsList: List<OrderingChannel>,
    entry: C3OrderFulfillmentRestaurantSelectionState.Entry,
    onRestaurantSelect: (RestaurantOverview) -> Unit,
    onChannelConfirm: () -> Unit,
    onSearchClick: () -> Unit,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    onEvent: (C3OrderFulfillmentRestaurantSelectionEvent) -> Unit
) {
    Oversheet(
        idPath = idPath,
        modifier = Modifier,
        title = entry.screenTitle,
        onLeftClick = onDismiss
    ) {
        // Only the Data and EditPickup subtypes draw anything; any other data state leaves the
        // sheet empty below its title.
        when (val restaurantData = entry.restaurantDataState) {
            is C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.Data -> RestaurantDataContent(
                idPath = idPath,
                data = restaurantData,
                entry = entry,
                onItemSelected = onRestaurantSelect,
                onUseCurrentLocation = { onEvent(C3OrderFulfillmentRestaurantSelectionEvent.LocationButtonPressed) },
                onSearch = onSearchClick
            )
            is C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.EditPickup -> EditPickupContent(
                idPath = idPath,
                pickup = restaurantData,
                entry = entry,
                onEvent = onEvent
            )
            else -> Unit
        }
    }
}
