/*
 * Renders an order-fulfillment place search as a Compose screen driven by a view model's state and
 * one-off effects. The screen collects state, hosts the location-permission dialogs and wraps
 * everything in an oversheet whose body ProcessUiState chooses from the current state variant. In
 * the search variant, typed text stays local while each keystroke asks the state's search input
 * for auto-completion suggestions, which are listed below the field. User actions go back to the
 * view model as events: close, result picked, locate me, permission granted and back to home.
 */
package com.galsavik.order.fulfillment.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.order.fulfillment.search.components.SearchResultList
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.LocationPermissionDialogs
import com.galsavik.ui.LocationPermissionTranslations
import com.galsavik.ui.components.InputText
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.UseCurrentLocation
import com.galsavik.ui.rememberLocationPermissionState
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchEffect
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchEvent
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchState
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.model.AutoCompletionState
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Entry composable; visible and params feed only the appearance effect, while idPath becomes the
 * test tag handed down to every child.
 */
@Composable
fun OrderFulfillmentSearchScreen(
    viewModel: C3OrderFulfillmentSearchViewModel,
    tabBarDelegate: TabBarDelegate,
    visible: Boolean,
    params: String,
) {
    // Test tag derived from the name of this function
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Collection stops while the lifecycle is below started, so the screen does not react to state
    // in the background.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Translations are read from whatever state is current at each recomposition, so they follow
    // the state once it is loaded.
    val permissionState = rememberLocationPermissionState(
        onPermissionGranted = { viewModel.emit(C3OrderFulfillmentSearchEvent.LocationPermissionUpdated) },
        translations = LocationPermissionTranslations(
            settingsTitle = uiState.value.translations.locationRequestTitle,
            settingsMessage = uiState.value.translations.locationRequestMessage,
            settingsConfirmButtonText = uiState.value.translations.locationRequestSettingsButton,
            settingsDismissButtonText = uiState.value.translations.locationRequestCancelButton
        )
    )
    // Must be composed so the dialogs built on permissionState can show when a request is made.
    LocationPermissionDialogs(permissionState)
    // Keyed on Unit, this collector lives as long as the screen's composition and is not restarted
    // on recomposition.
    LaunchedEffect(Unit) {
        // Only AskLocationPermission is acted on; every other effect is received and dropped here.
        viewModel.effect.collect { effect ->
            if (effect is C3OrderFulfillmentSearchEffect.AskLocationPermission) permissionState.requestPermission()
        }
    }
    // Runs on first composition and again each time visible changes value.
    LaunchedEffect(visible) {
        // The tab bar is hidden before the view model hears of the appearance.
        tabBarDelegate.showTabBar.value = false
        viewModel.emit(C3OrderFulfillmentSearchEvent.ViewAppeared(params))
    }
    // The close action in the title bar only emits ClosedPressed; the view model decides what
    // closing means.
    Oversheet(
        idPath = idPath,
        title = uiState.value.translations.searchScreenTitle,
        leftAction = TitleBarActions.Action.Close(uiState.value.translations.closeButton),
        onLeftClick = { viewModel.emit(C3OrderFulfillmentSearchEvent.ClosedPressed) },
    ) {
        // idPath is passed on as the children's params, so below this point params is the test tag
        // and not the screen's params.
        ProcessUiState(uiState.value, idPath, viewModel::emit)
    }
}
/**
 * Shown only for the search state; here params is the test tag path from ProcessUiState.
 */
@Composable
fun OrderFulfillmentSearchContent(params: String, search: C3OrderFulfillmentSearchState.C3OrderFulfillmentSearch, onEvent: (C3OrderFulfillmentSearchEvent) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // The query text lives only in this composition and is not sent to the view model; it is lost
    // if this content leaves the composition.
    val searchText = remember { mutableStateOf("") }

    // Stays null until the first validate call returns, so no result list shows before typing.
    val autoCompletionState: MutableState<AutoCompletionState?> = remember { mutableStateOf<AutoCompletionState?>(null) }

    // searchText and autoCompletionState are stable MutableState holders and need no keys; only a
    // new scope or a new search state rebuilds the action.
    // Each change asks the search input for suggestions; the latest answer wins.
    val onSearch: () -> Unit = remember(coroutineScope, search) {
        { coroutineScope.launch { autoCompletionState.value = search.searchQueryInput.validate(searchText.value) } }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GalsaVikColors.Fill.Surface.topLayer),
        verticalArrangement = Arrangement.spacedBy(Dimensions.l),
        horizontalAlignment = Alignment.Start
    ) {
        // The label is empty, so the placeholder is the only visible hint.
        InputText(
            idPath = params,
            value = searchText.value,
            placeholder = search.translations.searchInputHeader,
            labelText = "",
            clearTextContentDescription = search.translations.clearButtonAccessibility,
            onValueChange = {
                searchText.value = it
                onSearch()
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    onSearch()
                }
            ),
            onClear = {
                searchText.value = ""
                autoCompletionState.value = null
            }
        )
        // A tapped result sends its place id to the view model, which handles what follows.
        ProcessSearchResult(autoCompletionState.value, searchText.value, params, search.translations.searchResultHeader) { placeId ->
            onEvent(C3OrderFulfillmentSearchEvent.SearchResultPressed(placeId))
        }
        // The attribution mark is drawn whether or not any results are shown.
        PoweredByGoogle()
        // Only emits LocationButtonPressed; a permission request happens only if the view model
        // answers with an AskLocationPermission effect.
        UseCurrentLocation(
            modifier = Modifier.fillMaxWidth(),
            idPath = params,
            text = search.translations.locateMeButton,
            label = search.translations.locateMeButton,
            onClick = { onEvent(C3OrderFulfillmentSearchEvent.LocationButtonPressed) }
        )
    }
}
/**
 * Draws the list only when suggestions exist; with null or any other AutoCompletionState it draws
 * nothing.
 */
@Composable
fun ProcessSearchResult(autoCompletionState: AutoCompletionState?, searchText: String, params: String, text: String, onClick: (String) -> Unit) {
    if (autoCompletionState is AutoCompletionState.AutoCompletionData) {
        // Results without a placeId are ignored on tap, so onClick always receives a non-null id.
        SearchResultList(searchResult = autoCompletionState.autoCompletionSearchData, title = text, idPath = params, onItemClick = { result -> result.placeId?.let(onClick) }, searchText = searchText)
    }
}
/**
 * Draws the Google Maps vendor icon at the token size icon16.
 */
@Composable
fun PoweredByGoogle() {
    Assets.VendorIconsComponents.GoogleMaps.toIcon(modifier = Modifier.height(GalsaVikDynamicIconObject.icon16))
}
/**
 * Picks the body from the state variant: the search form, a full-screen loader, or an error page.
 */
@Composable
fun ProcessUiState(state: C3OrderFulfillmentSearchState, params: String, onEvent: (C3OrderFulfillmentSearchEvent) -> Unit) {
    // In the error page a missing call-to-action text becomes an empty button label, and the
    // button still emits BackToHomePressed.
    when (state) {
        is C3OrderFulfillmentSearchState.C3OrderFulfillmentSearch -> OrderFulfillmentSearchContent(
            params = params,
            search = state,
            onEvent = onEvent
        )
        is C3OrderFulfillmentSearchState.Loading -> FullScreenLoader(params)

        is C3OrderFulfillmentSearchState.GenericError -> InAppEmptyError(
            idPath = params,
            title = state.errorState.translations.title,
            description = state.errorState.translations.message,
            button1 = InAppEmptyErrorButton(
                label = state.errorState.translations.callToActionText ?: "",
                onClick = { onEvent(C3OrderFulfillmentSearchEvent.BackToHomePressed) }
            )
        )
    }
}
