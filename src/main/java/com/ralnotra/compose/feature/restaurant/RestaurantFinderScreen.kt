/*
 * Shows a restaurant finder: a top navigation bar sits over an error view, a loader, or a map with
 * filter chips, clustered restaurant pins, a location button and a details card.
 * RestaurantFinderScreen collects the view model's state flow and passes the map state to
 * RestaurantFinderContent. That composable turns pins into cluster items, sends user actions to
 * the view model as events, and passes one-shot effects to handleEffect. The handler moves the
 * camera, requests location permission, opens external map intents or raises dialogs through
 * callbacks that set local flags. On each resume, the permission state decides whether the user's
 * location dot is shown and whether a pending location-button tap is replayed.
 */
package com.ralnotra.compose.feature.restaurant

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.clustering.rememberClusterManager
import com.google.maps.android.compose.clustering.rememberClusterRenderer
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.figmacomponents.ArrowDirection
import com.ralnotra.compose.ui.figmacomponents.FilterRow
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.RestaurantCard
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardButtonStyle
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData
import com.ralnotra.compose.ui.figmacomponents.RestaurantState
import com.ralnotra.compose.ui.figmacomponents.RestaurantStatus
import com.ralnotra.compose.ui.figmacomponents.ToolTip
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcFindMeAndroidDefault32
import com.ralnotra.compose.ui.figmaexport.IcFindMeAndroidNoPermission32
import com.ralnotra.compose.ui.figmaexport.IcFindMeFilled32
import com.ralnotra.compose.ui.figmaexport.IcSearchDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundLink
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.blockFocus
import com.ralnotra.compose.ui.utils.extensions.empty
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.ui.utils.extensions.isIntentAvailable
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEffect
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderState
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel
import com.ralnotra.presentation.restaurantfinder.models.RestaurantDetailsPopup
import com.ralnotra.presentation.restaurantfinder.models.RestaurantOpenState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.includeAll
import shared.utils.mapStyleOptions
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import quavaza.platform_compose.BuildConfig
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import shared.utils.simplifyMethodName
import timber.log.Timber

/**
 * Draws the map state and holds the screen-local UI flags: whether the camera is centered on the
 * user, whether a location tap is waiting for permission, and which dialog is open along with its
 * text payload. A non-null popup shows the details card and also turns on the back handler, so
 * back closes the card instead of leaving the screen.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun RestaurantFinderContent(
    viewModel: RestaurantFinderViewModel,
    state: RestaurantFinderState.Map,
    modifier: Modifier = Modifier,
    idPath: String,
    popup: RestaurantDetailsPopup? = null,
    params: String,
    isBottomSheetVisible: Boolean = false,
) {
    // Reflection on an anonymous object's enclosing method gives this function's runtime name, or
    // an empty string if none is found; the result is combined with idPath into the test tag used
    // by several children.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val filterPath = "$idPath/$composableName"
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Converted to ARGB so that GoogleMapOptions can paint the map view's own background in the
    // same color as the surrounding layout before tiles appear.
    val mapBackground = Colors.backgroundSecondary().toArgb()
    // Starts false and is set only by the ON_RESUME observer. Because mapProperties is keyed on
    // it, the user-location layer appears only after a resume with at least one location
    // permission granted.
    val isMyLocationEnabled = remember { mutableStateOf(false) }
    // The location button sets this whenever the button type is not ShowUserLocation. For example,
    // with RequestLocationPermission the press that triggers the permission prompt stays pending
    // until a later resume finds permission granted.
    val retryLocationClick = remember { mutableStateOf(false) }
    // Becomes true when a GoToLocation effect includes user coordinates. Gesture moves, cluster
    // taps and pin taps reset it. It chooses between the filled and outline icons on the location
    // button.
    val isCameraCentered = remember { mutableStateOf(false) }
    val mLifecycleOwner = LocalLifecycleOwner.current
    // Each dialog uses a pair of values: a Boolean for visibility and the effect that holds its
    // texts. The dialog renders only when both are set, and dismissing it clears only the Boolean.
    val showNoCompatibleMapPopup = remember { mutableStateOf(false) }
    val showOpenMapPopup = remember { mutableStateOf<RestaurantFinderEffect.ShowNoCompatibleMapFoundPopup?>(null) }
    val showLocationOutsideBoundsPopup = remember { mutableStateOf(false) }
    val showLocationOutPopup =
        remember { mutableStateOf<RestaurantFinderEffect.ShowLocationOutsideBoundsPopup?>(null) }
    // Maps each pin to a cluster item. The pin's accessibility name becomes the title, and the pin
    // itself is kept so that click handling and pin styling can read its id, style and enabled
    // flag.
    var restaurantItems = state.pins.map { pin ->
        RestaurantItem(
            itemPosition = pin.coordinates.toLatLng(),
            itemTitle = pin.accessibilityRestaurantName,
            restaurantInfo = pin,
        )
    }
    // Keyed only on the location flag, so the properties and style options are rebuilt only when
    // that flag toggles. Values read from state here are taken from the composition in which the
    // key last changed.
    val mapProperties = remember(isMyLocationEnabled.value) {
        // The zoom cap of 18 also limits how far a bounds animation can zoom in, for example when
        // a cluster tap fits points that lie very close together.
        MapProperties(
            isMyLocationEnabled = isMyLocationEnabled.value,
            mapStyleOptions = context.mapStyleOptions(
                hidePoliticalBorderLines = state.hidePoliticalBorderLines,
                allowDarkMode = BuildConfig.allowDarkMode,
            ),
            maxZoomPreference = 18f,
        )
    }

    // Every built-in map control is turned off. Recentering is handled by this screen's own
    // location button, and zooming in on groups is handled by cluster taps.
    val mapUiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false,
            ),
        )
    }

    // rememberSaveable with the library Saver keeps the camera target and zoom through
    // configuration changes and saved-state restoration, so the map does not jump back to a
    // default position.
    val cameraPositionState: CameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState()
    }
    // Either permission is enough, because the resume check uses any. A grant of coarse location
    // alone still enables the location layer and replays a pending tap.
    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
    )
    // A new observer is built whenever params, viewModel or permissionState changes. The
    // DisposableEffect below attaches it to the lifecycle.
    val observerLifecycle = remember(params, viewModel, permissionState) {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val hasPermission = permissionState.permissions.any { it.status.isGranted }
                isMyLocationEnabled.value = hasPermission
                // retryLocationClick is set when the location button is tapped while the user
                // location cannot be shown yet. Once permission is
                // granted and the screen resumes, that tap is replayed once and the flag is
                // cleared so later resumes do not recenter again.
                if (hasPermission && retryLocationClick.value) {
                    viewModel.emit(RestaurantFinderEvent.LocationButtonPressed)
                    retryLocationClick.value = false
                }
            }
        }
    }

    val isPopupVisible = popup != null
    val onBackClicked = remember(viewModel) { { viewModel.emit(RestaurantFinderEvent.DetailsClosePressed) } }
    BackHandler(enabled = isPopupVisible, onBack = onBackClicked)

    // A lifecycle observer added while the owner is already resumed receives the catch-up events
    // up to ON_RESUME, so the permission check runs immediately on first composition. onDispose
    // removes the observer so that resume events stop once this content leaves the composition.
    DisposableEffect(permissionState) {
        mLifecycleOwner.lifecycle.addObserver(observerLifecycle)
        onDispose { mLifecycleOwner.lifecycle.removeObserver(observerLifecycle) }
    }

    // CAMERA POSITION LISTENERS

    LaunchedEffect(cameraPositionState.isMoving) {
        // Only a camera move started by a user gesture cancels centering and drops a pending
        // location tap. Animations started from effects or cluster taps report a different start
        // reason, so they leave both flags unchanged.
        if (cameraPositionState.isMoving &&
            cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
        ) {
            isCameraCentered.value = false
            retryLocationClick.value = false
        }
    }

    // MAP ITEMS ON PIN UPDATE
    LaunchedEffect(state.pins.size) {
        // Runs when the number of pins changes and rebuilds the same pin-to-item mapping used
        // above.
        restaurantItems = state.pins.map { pin ->
            RestaurantItem(
                itemPosition = pin.coordinates.toLatLng(),
                itemTitle = pin.accessibilityRestaurantName,
                restaurantInfo = pin,
            )
        }
    }

    // The constant key starts this collector once, and it lives as long as the composable. Its own
    // scope is passed to handleEffect, so camera animations started by effects are cancelled when
    // this content leaves the composition.
    LaunchedEffect(true) {
        viewModel.effect
            .collect {
                // Dialog effects become state changes: each callback stores the effect and raises
                // its visibility flag, and the next composition then shows the matching dialog.
                handleEffect(
                    doAfterRecentering = { isCameraCentered.value = it },
                    effect = it,
                    cameraPositionState = cameraPositionState,
                    context = context,
                    grantedPermissionState = permissionState,
                    navigateToNoMapFound = { effect ->
                        showOpenMapPopup.value = effect
                        showNoCompatibleMapPopup.value = true
                    },
                    navigateToUserOutOfBoundsPopup = { effect ->
                        showLocationOutPopup.value = effect
                        showLocationOutsideBoundsPopup.value = true
                    },
                    scope = this,
                )
            }
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary()),
    ) {
        // References for the filter row, map, details card, location button and tooltip. The map
        // and tooltip hang below the filter row, the card is pinned to the bottom, and the button
        // sits directly above the card.
        val (
            filterContainer,
            map,
            restaurantCard,
            locationButton,
            tooltipContainer,
        ) = createRefs()
        // FILTER ROW
        val translations = state.translations
        // The clear indicator is active when at least one filter is enabled. Focus is blocked
        // while the filter route is on the back stack, so accessibility focus cannot reach this
        // row behind the filter sheet.
        FilterRow(
            idPath = idPath,
            modifier = Modifier
                .testTag(filterPath)
                .constrainAs(
                    filterContainer,
                ) { top.linkTo(parent.top) },
            accessibilityFilterDescription = translations.accessibilityFilterDescription,
            accessibilityFiltersAppliedDescription = translations.accessibilityFiltersAppliedDescription,
            filters = state.filters,
            filtersApplied = state.filters.any { it.enabled },
            onClearClick = { viewModel.emit(RestaurantFinderEvent.FilterMenuButtonPressed) },
            onFilterClick = { id -> viewModel.emit(RestaurantFinderEvent.FilterPressed(id)) },
            isFocusBlocked = isBottomSheetVisible,
        )

        key("restaurantFinderMap") {
            // Plain map taps, long presses and point-of-interest taps all emit
            // DetailsClosePressed, so tapping anywhere off a pin dismisses the card. onMapLoaded
            // tells the view model that the map is ready.
            GoogleMap(
                modifier = Modifier
                    .testTag(filterPath)
                    .constrainAs(
                        map,
                    ) { top.linkTo(filterContainer.bottom) },
                cameraPositionState = cameraPositionState,
                googleMapOptionsFactory = { GoogleMapOptions().backgroundColor(mapBackground) },
                properties = mapProperties,
                uiSettings = mapUiSettings.value,
                onMapClick = { viewModel.emit(RestaurantFinderEvent.DetailsClosePressed) },
                onMapLongClick = { viewModel.emit(RestaurantFinderEvent.DetailsClosePressed) },
                onMapLoaded = { viewModel.emit(RestaurantFinderEvent.MapLoadComplete) },
                onPOIClick = { viewModel.emit(RestaurantFinderEvent.DetailsClosePressed) },
            ) {
                // Each click listener returns true to mark the click as consumed. A cluster tap
                // animates the camera to fit every item in that cluster, while a pin tap sends the
                // restaurant id, and the view model answers with a popup. A cluster bubble shows
                // its item count, for example "7".
                CustomRendererClustering(
                    items = restaurantItems,
                    onClusterClick = { cluster ->
                        isCameraCentered.value = false
                        cluster.items.map { it.position }.animateCameraToBounds(cameraPositionState, coroutineScope)
                        true
                    },
                    onClusterItemClick = { item ->
                        isCameraCentered.value = false
                        viewModel.emit(RestaurantFinderEvent.PinPressed(item.restaurantInfo.id))
                        true
                    },
                    clusterContent = { cluster ->
                        Text(
                            text = cluster.size.toString(),
                            modifier = Modifier.testTag(filterPath),
                        )
                    },
                    clusterItemContent = { item ->
                        RestaurantMapPin(
                            title = item.title,
                            modifier = Modifier.testTag(filterPath),
                            mapPinStyle = item.restaurantInfo.style.toMapPinStyle(),
                            enabled = item.restaurantInfo.isEnabled,
                        )
                    },
                )
            }
        }
        // The tooltip appears only when the state carries one. The title and the body each fall
        // back to the empty-map translations when the tooltip's own text is null.
        if (state.noRestaurantsTooltip != null) {
            ToolTip(
                idPath = idPath,
                modifier = Modifier
                    .constrainAs(
                        tooltipContainer,
                    ) { top.linkTo(filterContainer.bottom) }
                    .padding(
                        start = SpatialSystem.large.value.dp,
                        top = SpatialSystem.small.value.dp,
                        end = SpatialSystem.large.value.dp,
                    )
                    .testTag(filterPath),
                title = (state.noRestaurantsTooltip)?.headline ?: state.translations.emptyMapStateTitle,
                text = (
                    state.noRestaurantsTooltip
                    )?.supportingText ?: state.translations.emptyMapStateDescription,
                direction = ArrowDirection.NONE,
            )
        }

        // OPEN MAP POPUP
        if (showNoCompatibleMapPopup.value) {
            // The positive button opens the maps app's store listing, but only if some activity
            // can handle the market intent. Either button closes the dialog.
            val openMapPopupValue = showOpenMapPopup.value
            if (openMapPopupValue != null) {
                McdAlertDialog(
                    idPath = idPath,
                    title = openMapPopupValue.title,
                    text = openMapPopupValue.body,
                    positiveButtonText = openMapPopupValue.showInStoreButton,
                    positiveButtonClick = {
                        val storeIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.apps.maps"),
                        )
                        if (context.isIntentAvailable(storeIntent)) {
                            context.startActivity(storeIntent)
                        }
                        showNoCompatibleMapPopup.value = false
                    },
                    negativeButtonText = openMapPopupValue.cancelButton,
                    negativeButtonClick = { showNoCompatibleMapPopup.value = false },
                )
            }
        }

        // LOCATION OUT POPUP
        if (showLocationOutsideBoundsPopup.value) {
            // This dialog has a single button, and that button only dismisses it; the stored
            // effect stays in place until the next outside-bounds effect replaces it.
            val openMapPopupValue = showLocationOutPopup.value
            if (openMapPopupValue != null) {
                McdAlertDialog(
                    idPath = idPath,
                    title = openMapPopupValue.title,
                    text = openMapPopupValue.body,
                    positiveButtonText = openMapPopupValue.buttonText,
                    positiveButtonClick = { showLocationOutsideBoundsPopup.value = false },
                )
            }
        }

        // MAP LOCATION BUTTON
        RoundIconButtonSecondary(
            idPath = idPath,
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(locationButton) { bottom.linkTo(restaurantCard.top) },
            iconSize = RoundIconButtonSize.XLARGE,
            onClick = {
                retryLocationClick.value =
                    state.locationButtonType != RestaurantFinderState.Map.LocationButtonType.ShowUserLocation
                viewModel.emit(RestaurantFinderEvent.LocationButtonPressed)
            },
            content = {
                state.locationButtonType.toIcon(isCameraCentered.value)
            },
        )

        // RESTAURANT INFO
        Column(
            modifier = Modifier
                .testTag(filterPath)
                .constrainAs(restaurantCard) { bottom.linkTo(parent.bottom) },
        ) {
            // Identity, name, address and open state come from the popup parameter. The banner,
            // link text, call-to-action and pin style come from state.restaurantDetailsPopup;
            // RestaurantFinderScreen passes that same object as popup. A missing pin style falls
            // back to Default, and a missing link text falls back to String.empty.
            if (popup != null) {
                // The popup's pinEnabled value controls whether the card is drawn as enabled,
                // matching the enabled flag used for that restaurant's map pin.
                val returnValue = popup.pinEnabled
                RestaurantCard(
                    idPath = idPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .semantics { }
                        .padding(SpatialSystem.large.value.dp),
                    restaurantInfoData = RestaurantInfoData(
                        id = popup.restaurantId,
                        distanceText = popup.distanceText,
                        name = popup.restaurantName,
                        address = popup.address,
                        restaurantStatus = RestaurantStatus(
                            statusText = popup.openStateText,
                            timeText = popup.openTimeText,
                            state = popup.openState?.toRestaurantState(),
                        ),
                        warningBannerText = state.restaurantDetailsPopup?.warningBannerText,
                    ),
                    viewDetailsText = state.restaurantDetailsPopup?.viewDetailsLinkText ?: String.empty,
                    closeContentDescription = state.restaurantDetailsPopup?.closeButtonAccessibilityText,
                    ctaText = state.restaurantDetailsPopup?.actionButton?.title,
                    ctaStyle = state.restaurantDetailsPopup?.actionButton?.style.toRestaurantCardButtonStyle(),
                    mapPinStyle = state.restaurantDetailsPopup?.pinStyle?.toMapPinStyle() ?: MapPinStyle.Default,
                    enabled = returnValue,
                    onViewDetailsClick = singleClick { viewModel.emit(RestaurantFinderEvent.ViewDetailsLinkPressed(popup.restaurantId)) },
                    onCtaClick = singleClick { viewModel.emit(RestaurantFinderEvent.ActionButtonPressed(popup.restaurantId)) },
                    onCloseClick = { viewModel.emit(RestaurantFinderEvent.DetailsClosePressed) },
                )
            }
        }
    }
}

/**
 * Picks one of four drawables from the pin style and the enabled flag, and draws disabled pins at
 * half opacity. The unspecified tint keeps the drawable's own colors, and the title serves as the
 * content description.
 */
@Composable
fun RestaurantMapPin(
    title: String? = null,
    modifier: Modifier = Modifier,
    mapPinStyle: MapPinStyle,
    enabled: Boolean,
) {
    // For example, style NoMobileOrder with enabled false selects the no-mobile-order disabled
    // drawable, which the alpha modifier below then draws at 0.5.
    val drawable = when (mapPinStyle) {
        MapPinStyle.Default -> {
            if (enabled) {
                R.drawable.map_pin_single_default
            } else {
                R.drawable.map_pin_single_disabled_android
            }
        }

        MapPinStyle.NoMobileOrder -> {
            if (enabled) {
                R.drawable.map_pin_single_no_mobile_order_default
            } else {
                R.drawable.map_pin_single_no_mobile_order_disabled_android
            }
        }
    }

    Icon(
        painter = painterResource(id = drawable),
        modifier = modifier.alpha(if (enabled) 1f else 0.5f),
        tint = Color.Unspecified,
        contentDescription = title,
    )
}

// MAP CLUSTER
@Composable
fun CustomRendererClustering(
    items: List<RestaurantItem>,
    onClusterClick: ClusterManager.OnClusterClickListener<RestaurantItem>,
    onClusterItemClick: ClusterManager.OnClusterItemClickListener<RestaurantItem>,
    // You can provide your custom cluster content via this composable
    clusterContent: @Composable (Cluster<RestaurantItem>) -> Unit,
    // You can provide your custom cluster item content via this composable
    clusterItemContent: @Composable (RestaurantItem) -> Unit,
) {
    // The view-based algorithm clusters items relative to a viewport size given in whole dp; for
    // example, a screen 411 dp wide passes 411.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp

    // The manager is nullable, so every call on it is a safe call, and nothing is clustered until
    // it exists. apply runs on each recomposition and sets the algorithm whenever the manager is
    // present.
    val clusterManager = rememberClusterManager<RestaurantItem>().apply {
        this?.setAlgorithm(
            NonHierarchicalViewBasedAlgorithm<RestaurantItem>(
                screenWidth.value.toInt(),
                screenHeight.value.toInt(),
            ),
        )
    }

    val clusterRenderer = rememberClusterRenderer(
        clusterContent,
        clusterItemContent,
        clusterManager = clusterManager,
    )
    // SideEffect runs after every successful composition, so the manager always holds the click
    // listeners passed in most recently.
    SideEffect {
        clusterManager?.setOnClusterClickListener(onClusterClick)
        clusterManager?.setOnClusterItemClickListener(onClusterItemClick)
    }
    // Applied after composition in the same way, so the manager draws with the renderer built from
    // the current cluster and item composables.
    SideEffect {
        clusterManager?.renderer = clusterRenderer
    }
    // Clustering is composed only once a manager exists, and it receives the current item list on
    // each composition.
    if (clusterManager != null) {
        Clustering(
            items = items,
            clusterManager = clusterManager,
        )
    }
}
// END MAP CLUSTER

@Composable
fun RestaurantFinderScreen(
    navController: NavController,
    viewModel: RestaurantFinderViewModel,
    tabBarDelegate: TabBarDelegate,
    isTabBarVisible: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // The reflected name of this function, passed through simplifyMethodName, becomes the idPath
    // prefix handed to every child. The state starts from the flow's current value so that the
    // first frame already has content.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    var state by remember {
        mutableStateOf(viewModel.state.value)
    }
    // Becomes true while the current route contains the filter route. That blocks focus on this
    // whole layout and on the filter row while the filter sheet is shown.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val isFilterDestination = backStackEntry?.destination?.route?.contains(
        other = Screen.RestaurantFinderFilter.route,
    ) ?: false

    // The tab bar visibility is applied and the map requested once. After that, the state flow is
    // collected for the lifetime of this composable.
    LaunchedEffect(true) {
        // ViewAppeared with params asks the view model to load; the error screen's retry button
        // sends the same event.
        tabBarDelegate.showTabBar.value = isTabBarVisible
        viewModel.emit(RestaurantFinderEvent.ViewAppeared(params))
        // Collecting a state flow never completes on its own, so this effect keeps updating state
        // until the composable leaves the composition.
        viewModel.state.collect { state = it }
    }

    val activity = LocalContext.current.getActivity()
    ConstraintLayout(
        modifier = Modifier
            .blockFocus(isFilterDestination)
            .fillMaxSize()
            .background(Colors.backgroundSecondary()),
    ) {
        val (navigationBar, contentContainer) = createRefs()
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .constrainAs(navigationBar) {
                    top.linkTo(parent.top)
                }
                .background(Colors.backgroundSecondary()),
            navigationButtonType = navigationButton,
            onClick = {
                if (!navController.popBackStack()) {
                    // popBackStack returns false when there is nothing to pop, for example when
                    // this screen is the start destination; the hosting activity is then finished.
                    activity?.finish()
                }
            },
            headline = state.translations.title,
            content = {
                // The search button shows only in the map state; it opens the restaurant search.
                if (state is RestaurantFinderState.Map) {
                    // Only the map state shows the search button, and tapping it emits
                    // SearchButtonPressed.
                    RoundIconButtonSecondary(
                        idPath = idPath,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        size = RoundIconButtonSize.LARGE,
                        onClick = singleClick { viewModel.emit(RestaurantFinderEvent.SearchButtonPressed) },
                    ) {
                        Icons.IcSearchDefault32(state.translations.searchButtonAccessibilityText, Modifier.fillMaxSize())
                    }
                }
            },
        )
        // Every branch is placed directly below the navigation bar. Only the Map branch receives
        // the popup and the filter-route flag.
        when (val currentState = state) {
            is RestaurantFinderState.GenericError -> CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier
                    .constrainAs(
                        contentContainer,
                    ) { top.linkTo(navigationBar.bottom) },
                state = currentState.errorState,
                clickAction = singleClick { viewModel.emit(RestaurantFinderEvent.ViewAppeared(params)) },
            )

            is RestaurantFinderState.Loading -> FullScreenLoader(
                idPath = idPath,
                modifier = Modifier
                    .constrainAs(
                        contentContainer,
                    ) { top.linkTo(navigationBar.bottom) },
            )

            is RestaurantFinderState.Map -> RestaurantFinderContent(
                viewModel = viewModel,
                state = currentState,
                idPath = idPath,
                modifier = Modifier.constrainAs(
                    contentContainer,
                ) { top.linkTo(navigationBar.bottom) },
                popup = currentState.restaurantDetailsPopup,
                params = params,
                isBottomSheetVisible = isFilterDestination,
            )
        }
    }
}

// MAP HELPER FUNCTIONS

internal fun List<LatLng>.animateCameraToBounds(
    cameraPositionState: CameraPositionState,
    scope: CoroutineScope,
) {
    // An empty list does nothing. One point yields bounds of zero size, so the zoom is then
    // limited by the map's maximum zoom preference.
    if (isNotEmpty()) {
        // An IllegalStateException raised while building the bounds is printed and logged instead
        // of being passed to the caller.
        try {
            // Calculate the bounding box of all valid locations
            val boundsBuilder = LatLngBounds.Builder()
            val bounds = boundsBuilder.includeAll(this)
                .build()

            // The animation suspends, so it runs in the caller's scope; cancelling that scope
            // stops the camera move.
            scope.launch {
                cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            }
        } catch (error: IllegalStateException) {
            error.printStackTrace()
            Timber.e(error)
        }
    }
}

/**
 * Copies the latitude and longitude unchanged into the map library's LatLng type.
 */
internal fun RestaurantCoordinates.toLatLng() = LatLng(
    latitude,
    longitude,
)

/**
 * Invokes [action] with this [LatLng] unless it is null or has a zero latitude or longitude.
 */
fun LatLng?.doIfValid(
    action: (LatLng) -> Unit,
) {
    // For example, LatLng(0.0, 12.5) is skipped because its latitude is exactly zero.
    if (this == null || latitude == 0.0 || longitude == 0.0) return
    action(this)
}

/**
 * Dispatches each effect type to a camera move, a permission request, an external intent or a
 * callback. The handler keeps no state of its own, and Navigation effects are ignored here.
 */
private fun handleEffect(
    doAfterRecentering: (Boolean) -> Unit,
    effect: RestaurantFinderEffect,
    grantedPermissionState: MultiplePermissionsState,
    cameraPositionState: CameraPositionState,
    scope: CoroutineScope,
    context: Context,
    navigateToDirections: (() -> Unit)? = null,
    navigateToNoMapFound: ((RestaurantFinderEffect.ShowNoCompatibleMapFoundPopup) -> Unit)? = null,
    navigateToUserOutOfBoundsPopup: ((RestaurantFinderEffect.ShowLocationOutsideBoundsPopup) -> Unit)? = null,
) {
    when (effect) {
        RestaurantFinderEffect.AskLocationPermission -> {
            grantedPermissionState.launchMultiplePermissionRequest()
        }

        is RestaurantFinderEffect.GoToLocation -> {
            // Copies the restaurant coordinates and, when present, appends the user's coordinates
            // and marks the camera as centered. For example, three restaurants plus the user give
            // four points, so the final bounds include the user's position. With no restaurants
            // and no user, the camera stays where it is.
            val locations = effect.restaurantCoordinates.toMutableList().also {
                with(effect.userCoordinates) {
                    if (this != null) {
                        doAfterRecentering(true)
                        it.add(this)
                    }
                }
            }.map { it.toLatLng() }

            locations.animateCameraToBounds(cameraPositionState, scope)
        }

        is RestaurantFinderEffect.Navigation -> Unit

        is RestaurantFinderEffect.HandleDirectionsOptions -> {
            // Only the first navigation option is used, and a missing url does nothing. The intent
            // is limited to the maps app package. When no activity can handle it, the optional
            // directions callback runs if one was provided.
            effect.navigationOptions.firstOrNull()?.let { firstOption ->
                firstOption.url?.let { url ->
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage("com.google.android.apps.maps")
                    }

                    if (context.isIntentAvailable(intent)) {
                        context.startActivity(intent)
                    } else {
                        navigateToDirections?.invoke()
                    }
                }
            }
        }

        is RestaurantFinderEffect.ShowNoCompatibleMapFoundPopup -> {
            navigateToNoMapFound?.invoke(effect)
        }

        is RestaurantFinderEffect.ShowLocationOutsideBoundsPopup -> {
            navigateToUserOutOfBoundsPopup?.invoke(effect)
        }
    }
}

/**
 * Maps the popup's nullable action style one-to-one onto the card's button style, and null stays
 * null.
 */
private fun RestaurantDetailsPopup.ActionButton.ButtonStyle?.toRestaurantCardButtonStyle() = when (this) {
    RestaurantDetailsPopup.ActionButton.ButtonStyle.Directions -> RestaurantCardButtonStyle.Directions
    RestaurantDetailsPopup.ActionButton.ButtonStyle.OrderHere -> RestaurantCardButtonStyle.OrderHere
    RestaurantDetailsPopup.ActionButton.ButtonStyle.SelectRestaurant -> RestaurantCardButtonStyle.SelectRestaurant
    null -> null
}

/**
 * Both permission-related types show the no-permission icon in the primary color. ShowUserLocation
 * shows the filled icon when the camera is centered on the user and the outline icon otherwise,
 * both in the link color.
 */
@Composable
fun RestaurantFinderState.Map.LocationButtonType.toIcon(enabled: Boolean) = when (this) {
    RestaurantFinderState.Map.LocationButtonType.RequestLocationPermission ->
        Icons.IcFindMeAndroidNoPermission32(
            modifier = Modifier.fillMaxSize(),
            tint = Colors.foregroundPrimary(),
        )

    RestaurantFinderState.Map.LocationButtonType.RequestEnableLocation ->
        Icons.IcFindMeAndroidNoPermission32(
            modifier = Modifier.fillMaxSize(),
            tint = Colors.foregroundPrimary(),
        )

    RestaurantFinderState.Map.LocationButtonType.ShowUserLocation -> {
        if (enabled) {
            Icons.IcFindMeFilled32(
                modifier = Modifier.fillMaxSize(),
                tint = Colors.foregroundLink(),
            )
        } else {
            Icons.IcFindMeAndroidDefault32(
                modifier = Modifier.fillMaxSize(),
                tint = Colors.foregroundLink(),
            )
        }
    }
}

// END MAP HELPER FUNCTIONS
