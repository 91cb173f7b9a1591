/*
 * Draws a Google Map of restaurant pins grouped into clusters, and handles location permission,
 * camera tracking and a dialog that leads to app settings. RestaurantMapContent turns the state's
 * pins into RestaurantItem values and passes them to CustomRendererClustering inside GoogleMap.
 * Tapping a cluster calls zoomToItems, and tapping a single pin emits RestaurantPinPressed to the
 * view model. Changes to sheetState can request permissions or move the camera through
 * zoomToLocation. The shared locationButtonWasPressed flag is read and cleared both by a lifecycle
 * observer on resume and by gesture detection.
 */
package com.galsavik.order.location.components.restaurantmap

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.order.location.SheetState
import com.galsavik.ui.NativeAlertDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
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
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.clustering.rememberClusterManager
import com.google.maps.android.compose.clustering.rememberClusterRenderer
import com.google.maps.android.compose.rememberCameraPositionState
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationState
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import shared.utils.extensions.includeAll
import shared.utils.extensions.isLandscape
import shared.utils.mapStyleOptions
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import shared.utils.simplifyMethodName

@Composable
internal fun RestaurantMapContent(
  idPath: String,
  state: C3OrderLocationState.Map,
  viewModel: C3OrderLocationViewModel,
  padding: Dp,
  locationButtonWasPressed: MutableState<Boolean>,
  onCameraPosition: (LatLng) -> Unit,
  sheetState: MutableState<SheetState>,
) {
  // The name comes from the anonymous object's enclosing method; if it is null, the id ends with a
  // bare slash after idPath.
  val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
  val id = "$idPath/${composableName ?: ""}"
  val context = LocalContext.current
  val coroutineScope = rememberCoroutineScope()
  // Set to true only once every location permission is granted; it switches on the my-location
  // layer through googleMapProperties.
  var isMapReady by remember { mutableStateOf(false) }
  // Lives only as long as this composition. The first unanswered button press launches the system
  // request, and later presses show the settings dialog instead.
  var wasLocationPermissionAsked by remember { mutableStateOf(false) }
  val lifecycleOwner = LocalLifecycleOwner.current
  val areaColor = GalsaVikColors.Fill.Surface.mainLayer.toArgb()
  val loginLocationButtonColor = Color(0xFFDB0007)
  var locationDialogState by remember { mutableStateOf(false) }

  // Rebuilt when the pin list or the selected id changes, so a new selection redraws that pin as
  // the larger dot.
  val mapItemsState = remember(state.restaurantPin, sheetState.value.selectedRestaurantId) {
    state.restaurantPin.map {
      RestaurantItem(
        itemPosition = LatLng(it.coordinates.latitude, it.coordinates.longitude),
        itemTitle = it.accessibilityRestaurantName,
        restaurantInfo = it,
        isSelected = it.id == sheetState.value.selectedRestaurantId
      )
    }
  }
  // In landscape the sheet sits at the start edge, and in portrait it sits at the bottom, so only
  // that side is padded.
  val paddingValues = if (isLandscape()) {
    PaddingValues(start = padding)
  } else {
    PaddingValues(bottom = padding)
  }
  // Keyed only on isMapReady, so hidePoliticalBorderLines is read again only when isMapReady
  // flips.
  val googleMapProperties = remember(isMapReady) {
    MapProperties(
      isBuildingEnabled = false,
      isTrafficEnabled = false,
      isMyLocationEnabled = isMapReady,
      mapStyleOptions = context.mapStyleOptions(state.hidePoliticalBorderLines, true),
      maxZoomPreference = 18f,
    )
  }
  // Has no keys, so it is built once and keeps the built-in my-location and zoom buttons hidden
  // for the life of the composition.
  val googleMapUiSettings = remember {
    MapUiSettings(
      indoorLevelPickerEnabled = false,
      mapToolbarEnabled = false,
      myLocationButtonEnabled = false,
      zoomControlsEnabled = false,
    )
  }
  // Sets only the first camera position; when mapCenter is null, the camera starts at the library
  // default.
  val cameraPositionState = rememberCameraPositionState {
    state.mapConfiguration.mapCenter?.let {
      position = CameraPosition.fromLatLngZoom(LatLng(it.latitude, it.longitude), state.mapConfiguration.zoom.toFloat())
    }
  }
  val permissionsState = rememberMultiplePermissionsState(
    listOf(
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
    )
  )

  // Cluster bubble showing the number of restaurants it groups
  val clusterContent: @Composable (Cluster<RestaurantItem>) -> Unit = { cluster ->
    Box(
      modifier = Modifier
        .testTag(id)
        .size(40.dp)
        .background(color = loginLocationButtonColor, shape = CircleShape),
      contentAlignment = Alignment.Center,
    ) {
      BasicText(text = cluster.size.toString(), style = TextStyle(color = Color.White))
    }
  }
  val clusterItemContent: @Composable (RestaurantItem) -> Unit = { item ->
    Box(
      modifier = Modifier
        .size(if (item.isSelected) 32.dp else 24.dp)
        .background(color = Color.Black, shape = CircleShape)
    )
  }

  // Checks permissions on each ON_RESUME, which covers both startup and the return from the system
  // prompt or from settings.
  val observer = remember(permissionsState, locationButtonWasPressed, viewModel) {
    LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_RESUME) {
        if (permissionsState.allPermissionsGranted) {
          isMapReady = true
        } else if (locationButtonWasPressed.value) {
          // A second attempt after the system prompt was already shown opens the dialog that
          // points to app settings.
          if (wasLocationPermissionAsked) {
            locationDialogState = true
          } else {
            wasLocationPermissionAsked = true
            permissionsState.launchMultiplePermissionRequest()
          }
          // Clearing the flag keeps the next resume from asking again or reopening the dialog
          // without a new press.
          locationButtonWasPressed.value = false
          viewModel.emit(C3OrderLocationEvent.LocationPermissionUpdated)
        }
      }
    }
  }

  // The observer is attached to the current lifecycle while in composition and detached on
  // dispose, so it never outlives this screen.
  DisposableEffect(key1 = permissionsState) {
    lifecycleOwner.lifecycle.addObserver(observer)

    onDispose {
      lifecycleOwner.lifecycle.removeObserver(observer)
    }
  }

  // Emits the camera target whenever it changes; distinctUntilChanged drops repeated equal LatLng
  // values before they reach onCameraPosition.
  LaunchedEffect(Unit) {
    snapshotFlow { cameraPositionState.position.target }
      .distinctUntilChanged()
      .collect { location ->
        onCameraPosition(location)
      }
  }

  // detect camera has been moved by user
  LaunchedEffect(
    key1 = cameraPositionState.isMoving,
    key2 = cameraPositionState.cameraMoveStartedReason
  ) {
    // A user drag while the location-button flag is set clears it. An API animation, such as
    // zoomToItems or zoomToLocation, instead reports the target at the moment the animation
    // starts.
    if (cameraPositionState.isMoving &&
      cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE &&
      locationButtonWasPressed.value
    ) {
      locationButtonWasPressed.value = false
    } else if (cameraPositionState.isMoving &&
      cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.API_ANIMATION
    ) {
      onCameraPosition(cameraPositionState.position.target)
    }
  }

  // Covers permissions that were already granted when this screen first appears.
  LaunchedEffect(Unit) {
    if (permissionsState.allPermissionsGranted) {
      isMapReady = true
    }
  }

  // Runs again each time the flag's value changes; only true launches the system prompt, and false
  // or null does nothing.
  LaunchedEffect(sheetState.value.requestLocationPermission) {
    if (sheetState.value.requestLocationPermission == true) {
      permissionsState.launchMultiplePermissionRequest()
    }
  }

  // Keeps the current zoom and only recenters. Setting the same location again does not retrigger,
  // because the key is unchanged.
  LaunchedEffect(sheetState.value.goToLocation) {
    sheetState.value.goToLocation?.let { location ->
      zoomToLocation(
        cameraPositionState.position.zoom.toDouble(),
        location,
        cameraPositionState,
        coroutineScope
      )
    }
  }

  GoogleMap(
    modifier = Modifier
      .testTag(id),
    googleMapOptionsFactory = { GoogleMapOptions().backgroundColor(areaColor) },
    properties = googleMapProperties,
    contentPadding = paddingValues,
    uiSettings = googleMapUiSettings,
    cameraPositionState = cameraPositionState,
    content = {
      CustomRendererClustering(
        items = mapItemsState,
        onClusterClick = { cluster ->
          zoomToItems(cluster.items.map { it.position }, cameraPositionState, coroutineScope)
          true
        },
        onClusterItemClick = { item ->
          viewModel.emit(C3OrderLocationEvent.RestaurantPinPressed(item.restaurantInfo.id))
          true
        },
        clusterContent = clusterContent,
        clusterItemContent = clusterItemContent,
      )
    },
  )
  // Shown only by the resume observer after a repeated denied attempt. Both buttons close it, and
  // confirm first opens this app's details page in system settings.
  if (locationDialogState) {
    val locationRequestTitle = state.translations.locationRequestTitle
    val locationRequestMessage = state.translations.locationRequestMessage
    NativeAlertDialog(
      locationRequestTitle,
      locationRequestMessage,
      state.translations.locationRequestSettingsButton,
      state.translations.locationRequestCancelButton,
      onDismiss = { locationDialogState = false },
      onConfirm = {
        context.startActivity(
          Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
          )
        )
        locationDialogState = false
      },
    )
  }
}

/**
 * Frames every given position with 48 px of padding. For example, two pins produce bounds from
 * their minimum to their maximum latitude and longitude.
 */
public fun zoomToItems(
  items: List<LatLng>,
  cameraPositionState: CameraPositionState,
  coroutineScope: CoroutineScope
) {
  // An empty list returns early, because building LatLngBounds with no points throws
  // IllegalStateException.
  if (items.isEmpty()) return
  try {
    val bounds = LatLngBounds.Builder()
      .includeAll(items)
      .build()
    // The animation runs in a launched coroutine, so the surrounding try only covers building the
    // bounds, not failures during animate.
    coroutineScope.launch {
      cameraPositionState.animate(
        update = CameraUpdateFactory.newLatLngBounds(bounds, 48)
      )
    }
  } catch (e: IllegalStateException) {
    e.printStackTrace()
    e.toString()
  }

}

/**
 * Animates to the given location at the given zoom and returns at once; the caller's scope owns
 * the animation.
 */
public fun zoomToLocation(
  zoom: Double,
  location: LatLng,
  cameraPositionState: CameraPositionState,
  coroutineScope: CoroutineScope
) {
  coroutineScope.launch {
    cameraPositionState.animate(
      update = CameraUpdateFactory.newLatLngZoom(location, zoom.toFloat())
    )
  }
}

@OptIn(MapsComposeExperimentalApi::class)
@Composable
public fun CustomRendererClustering(
  items: List<RestaurantItem>,
  onClusterClick: ClusterManager.OnClusterClickListener<RestaurantItem>,
  onClusterItemClick: ClusterManager.OnClusterItemClickListener<RestaurantItem>,
  clusterContent: @Composable (Cluster<RestaurantItem>) -> Unit,
  clusterItemContent: @Composable (RestaurantItem) -> Unit
) {
  // The manager can be null until the map is ready, which is why every use below is null-guarded.
  val clusterManager = rememberClusterManager<RestaurantItem>()
  LaunchedEffect(clusterManager) {
    // Replaces the clustering algorithm once per manager instance with a view-based one built with
    // fixed 1080 and 2160 values.
    clusterManager?.setAlgorithm(NonHierarchicalViewBasedAlgorithm(1080, 2160))
  }
  val clusterRenderer = rememberClusterRenderer(
    clusterContent = clusterContent,
    clusterItemContent = clusterItemContent,
    clusterManager = clusterManager
  )
  // Runs after every successful recomposition, so the renderer and listeners always hold the
  // latest lambdas passed in.
  SideEffect {

    clusterManager?.renderer = clusterRenderer
    clusterManager?.setOnClusterClickListener(onClusterClick)
    clusterManager?.setOnClusterItemClickListener(onClusterItemClick)
  }
  // Items are handed to the map's clustering only after the manager exists; before that, no pins
  // are drawn.
  if (clusterManager != null) {
    Clustering(
      items = items,
      clusterManager = clusterManager
    )
  }
}
