/*
 * Builds the delivery-address search screen in Jetpack Compose: a navigation bar with a close
 * button, a floating search field, and a lazy list whose rows depend on the current UiState.
 * DeliveryAddressSearch works out an id path from its own method name and passes everything to
 * DeliveryAddressSearchContent. That function owns the search text and reports it upward through
 * onSearchTextChange. The list body is built by plain helper functions that receive the
 * LazyListScope explicitly and add items for search results, an empty-results message, a
 * current-location row or a location-permission prompt. Taps on those rows go straight to the
 * lambdas the caller supplied.
 */
package com.ralnotra.compose.feature.mds.addresssearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.ralnotra.compose.ui.figmacomponents.CurrentLocation
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.OrderingText
import com.ralnotra.compose.ui.figmacomponents.SearchItem
import com.ralnotra.compose.ui.figmacomponents.SearchView
import com.ralnotra.compose.ui.figmacomponents.SearchVersion
import com.ralnotra.compose.ui.figmacomponents.TextLinkDescription
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.ordering.address.uistate.LocationState
import com.ralnotra.ordering.address.uistate.UiState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

@Composable
fun DeliveryAddressSearch(
    state: State<UiState>,
    onSearchTextChange: (text: String?) -> Unit,
    onAddressSelect: (DeliverySearchAddressData?) -> Unit,
    onSelectCurrentLocation: (GeocodeResults?) -> Unit,
    onBackPressed: () -> Unit,
    onRequestLocation: () -> Unit,
    onOpenSettingsPressed: () -> Unit,
    onEndIconClick: () -> Unit,
    accessibilitySearchField: String
) {
    // Reflection on an anonymous object gives the name of the method it is declared in, which then
    // goes through simplifyMethodName; if reflection yields no method or name, the id path falls
    // back to an empty string. The same idPath is passed to every component below as idPath or
    // kernelKey.
    val idPath = object {}::class.java.enclosingMethod?.name?.simplifyMethodName() ?: ""

    DeliveryAddressSearchContent(
        state,
        idPath,
        onSearchTextChange,
        onAddressSelect,
        onSelectCurrentLocation,
        onBackPressed,
        onRequestLocation,
        onOpenSettingsPressed,
        onEndIconClick,
        accessibilitySearchField
    )
}

@Composable
fun DeliveryAddressSearchContent(
    state: State<UiState>,
    idPath: String,
    onSearchTextChange: (text: String?) -> Unit,
    onAddressSelect: (DeliverySearchAddressData?) -> Unit,
    onSelectCurrentLocation: (GeocodeResults?) -> Unit,
    onBackPressed: () -> Unit,
    onRequestLocation: () -> Unit,
    onOpenSettingsPressed: () -> Unit,
    onEndIconClick: () -> Unit,
    accessibilitySearchField: String,
    ) {
    // The TextFieldValue state survives recomposition through remember. The same MutableState is
    // handed to SearchView as value and to every SearchItem as bindValue, so the field and the
    // result rows read and write one shared text.
    val text = remember { mutableStateOf(TextFieldValue("")) }
    // The callback is called in the composable body rather than in an effect. It therefore fires
    // on every recomposition of this function, including ones caused only by a change in state, so
    // the caller can receive the same text several times in a row.
    onSearchTextChange.invoke(text.value.text)
    // This is a plain snapshot of the current text, used to highlight matches in result rows and
    // as the text of the current-location row.
    val searchText = text.value.text
    // Single Scrollable List

    val searchLocation = stringResource(id = R.string.order_delivery_map_current_location_title)
    // These strings are resolved here because stringResource must run in a composable context. The
    // LazyColumn content lambda below only builds items and cannot call it directly.
    val locationRequestDescription = stringResource(id = R.string.order_delivery_address_selection_allow_location_description)
    val locationDeniedDescription = stringResource(id = R.string.order_delivery_address_selection_allow_location_denied_description)
    val noCurrentLocationDescription = stringResource(id = R.string.order_delivery_address_selection_current_location_no_location_description)


    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // The three references are stacked vertically: navigation bar, then search view, then
        // list.
        val (navigation, searchView, addressContent) = createRefs()

        NavigationBar(
            idPath = idPath,
            modifier = Modifier.constrainAs(navigation) {
                top.linkTo(parent.top)
                // The bar's bottom and the search view's top are linked to each other, so the two
                // form a vertical chain.
                bottom.linkTo(searchView.top)
            },
            navigationButtonType = NavigationButton.CLOSE,
            headline = stringResource(id = R.string.order_delivery_map_add_address_title),
            textAlign = TextAlign.Center,
            onClick = {
                onBackPressed()
            }
        )

        SearchView(
            idPath = idPath,
            kernelKey = idPath,
            modifier = Modifier
                .constrainAs(searchView) {
                    top.linkTo(navigation.bottom)
                    bottom.linkTo(addressContent.top)
                }
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.small.value.dp
                ),
            version = SearchVersion.FLOATING,
            hint = stringResource(id = R.string.shared_search),
            iconDescription = stringResource(id = R.string.shared_clear),
            value = text,
            inputFieldAccessibilityId = accessibilitySearchField
        )

        LazyColumn(
            modifier = Modifier.constrainAs(addressContent) {
                // Only the top of the list is constrained, to the bottom of the search view; no
                // bottom constraint is set.
                top.linkTo(searchView.bottom)
            },
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // States other than SearchResult, DelaySearchResult and LocationStateChanged add no
            // items, which leaves the list empty.
            when (val uiState = state.value) {
                is UiState.SearchResult -> {
                    addressListContent(idPath, this, uiState, searchText, onAddressSelect, Modifier, text, onEndIconClick)
                }

                is UiState.DelaySearchResult -> {
                    // No label or locationState is passed, so this row shows only the typed text,
                    // and a tap reports null to onSelectCurrentLocation.
                    currentLocationContent(
                        idPath = idPath,
                        scope = this,
                        currentLocationText = searchText,
                        onSelectCurrentLocation = onSelectCurrentLocation,
                    )
                }

                is UiState.LocationStateChanged -> {
                    // AddressFoundState is the only branch that passes locationState through. Only
                    // a tap here can deliver a resolved result, and even that result may be null.
                    when (val locationState = uiState.locationState) {
                        is LocationState.AddressFoundState ->
                            currentLocationContent(
                                idPath = idPath,
                                scope = this,
                                locationState = locationState,
                                labelOne = searchLocation,
                                currentLocationText = searchText,
                                onSelectCurrentLocation = onSelectCurrentLocation,
                            )

                        else -> {
                            // Prompt texts map to states as follows. AllowLocationRequestState
                            // gets the request description and a button that asks for permission.
                            // AddressErrorState and FailureState get their own descriptions and a
                            // go-to-settings button.
                            when (locationState) {
                                is LocationState.LoadingState -> {
                                    // With isLoading set to true, the row ignores taps until a
                                    // later state replaces it.
                                    currentLocationContent(
                                        idPath = idPath,
                                        scope = this,
                                        isLoading = true,
                                        labelOne = searchLocation,
                                        currentLocationText = searchText,
                                        onSelectCurrentLocation = onSelectCurrentLocation,
                                    )
                                }

                                is LocationState.AllowLocationRequestState -> {
                                    permissionDeniedStateContent(
                                        idPath = idPath,
                                        scope = this,
                                        locationState = locationState,
                                        description = locationRequestDescription,
                                        onOpenSettingsPressed = onOpenSettingsPressed,
                                        onRequestLocation = onRequestLocation
                                    )
                                }
                                is LocationState.DelayState -> {
                                    // DelayState renders the same labelled row as
                                    // LocationSettingState, and a tap reports null.
                                    currentLocationContent(
                                        idPath = idPath,
                                        scope = this,
                                        labelOne = searchLocation,
                                        currentLocationText = searchText,
                                        onSelectCurrentLocation = onSelectCurrentLocation
                                    )
                                }
                                is LocationState.AddressErrorState -> {
                                    permissionDeniedStateContent(
                                        idPath = idPath,
                                        scope = this,
                                        locationState = locationState,
                                        description = noCurrentLocationDescription,
                                        onOpenSettingsPressed = onOpenSettingsPressed,
                                        onRequestLocation = onRequestLocation
                                    )
                                }
                                is LocationState.FailureState -> {
                                    permissionDeniedStateContent(
                                        idPath = idPath,
                                        scope = this,
                                        locationState = locationState,
                                        description = locationDeniedDescription,
                                        onOpenSettingsPressed = onOpenSettingsPressed,
                                        onRequestLocation = onRequestLocation
                                    )
                                }
                                is LocationState.LocationSettingState -> {
                                    currentLocationContent(
                                        idPath = idPath,
                                        scope = this,
                                        labelOne = searchLocation,
                                        currentLocationText = searchText,
                                        onSelectCurrentLocation = onSelectCurrentLocation
                                    )
                                }
                                else -> Unit
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * This is not composable. It only registers items on the given scope, for example three results
 * become three SearchItem rows. When the items are null or empty, it adds the single empty-state
 * row instead.
 */
fun addressListContent(
    idPath: String,
    scope: LazyListScope,
    uiState: UiState.SearchResult,
    highlightedText: String,
    onAddressSelect: (DeliverySearchAddressData?) -> Unit,
    modifier: Modifier,
    state: MutableState<TextFieldValue>,
    onEndIconClick: () -> Unit
) {
    uiState.items.let { items ->
        if (items.isNotNullOrEmpty()) {
            // Rows are created by index with no explicit keys, so the list identifies them by
            // position. The highlight text and the shared text state are the same for every row.
            scope.items(count = items.size,
                itemContent = { index ->
                    SearchItem(
                        kernelKey = idPath,
                        modifier = modifier,
                        address = items[index],
                        highlightedText = highlightedText,
                        onItemClick = onAddressSelect,
                        bindValue = state,
                        onEndIconClick = onEndIconClick
                    )
                })
        } else {
            emptyStateContent(idPath, scope)
        }
    }
}

/**
 * All optional parameters default to a non-loading row with no labels and no found location.
 * Callers override only what their state needs.
 */
fun currentLocationContent(
    idPath: String,
    scope: LazyListScope,
    isLoading: Boolean = false,
    labelOne: String? = null,
    labelTwo: String? = null,
    currentLocationText: String,
    onSelectCurrentLocation: (GeocodeResults?) -> Unit,
    locationState: LocationState.AddressFoundState? = null
) {
    scope.item {
        CurrentLocation(
            kernelKey = idPath,
            labelOne = labelOne,
            labelTwo = labelTwo,
            onClick = {
                // Ignore taps while the current location is still being resolved
                if (!isLoading) {
                    // A null result is reported whenever no AddressFoundState was passed, for
                    // example from the DelayState or LocationSettingState rows.
                    onSelectCurrentLocation(locationState?.result)
                }
            },
            isLoading = isLoading,
            currentLocationText = currentLocationText
        )
    }
}


/**
 * Adds one item holding the no-results text. Here stringResource can be called because item
 * content lambdas are composable.
 */
fun emptyStateContent(idPath: String, scope: LazyListScope) {
    scope.item {
        OrderingText(
            kernelKey = idPath,
            text = stringResource(id = R.string.order_restaurant_search_no_result_title)
        )
    }
}

/**
 * Only AllowLocationRequestState gets the button wired to onRequestLocation. Every other state
 * passed in gets the go-to-settings button wired to onOpenSettingsPressed. Callers use named
 * arguments because the two callbacks are declared in the opposite order from
 * DeliveryAddressSearchContent.
 */
fun permissionDeniedStateContent(
    idPath: String,
    scope: LazyListScope,
    locationState: LocationState,
    description: String,
    onRequestLocation: () -> Unit,
    onOpenSettingsPressed: () -> Unit,
) {
    scope.item {
        if (locationState is LocationState.AllowLocationRequestState) {
            TextLinkDescription(
                kernelKey = idPath,
                textButton = stringResource(id = R.string.order_delivery_address_selection_allow_location_button),
                description = description,
                onClick = onRequestLocation
            )
        } else {
            TextLinkDescription(
                kernelKey = idPath,
                textButton = stringResource(id = R.string.order_delivery_address_selection_current_location_no_location_button_go_to_settings),
                description = description,
                onClick = onOpenSettingsPressed
            )
        }
    }
}
