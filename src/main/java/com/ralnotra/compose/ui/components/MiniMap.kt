/*
 * Draws a fixed, non-interactive map preview centred on one location, with a restaurant pin icon
 * placed over its centre. MiniMap builds a saved camera state, turns off every gesture and on-map
 * control, and picks a map style from the dark-mode setting. It then uses a ConstraintLayout to
 * stack a GoogleMap and MiniMapPinIcon, centring the pin on the map. The pin style picks which
 * icon is drawn, and the test tag joins idPath with the composable's own name.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.ralnotra.compose.feature.restaurant.MapPinStyle
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.MapPinNoMobileOrderRestaurantSelected
import com.ralnotra.compose.ui.figmaexport.MapPinRestaurantSelected
import com.ralnotra.compose.ui.theme.backgroundSecondary
import quavaza.platform_compose.BuildConfig
import shared.utils.mapStyleOptions
import shared.utils.simplifyMethodName

@Suppress("detekt:ComposableLambdaParameterNaming")
@Composable
fun MiniMap(
    idPath: String,
    modifier: Modifier = Modifier,
    location: LatLng,
    darkMode: Boolean,
    zoom: Float = 16f,
    mapPinStyle: MapPinStyle,
) {
    // Name of this composable, taken from the method enclosing an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the method name can't be resolved, the tag keeps a trailing slash, e.g. idPath "home"
    // gives "home/".
    val id = "$idPath/${composableName ?: ""}"

    val cameraPosition = CameraPosition.fromLatLngZoom(location, zoom)
    // rememberSaveable has no keys, so the initializer runs only on first composition or is
    // restored from saved state. A later change to location or zoom does not move the camera.
    val restaurantCameraState =
        rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState().apply {
                position = cameraPosition
            }
        }

    val context = LocalContext.current
    val mapBackground = Colors.backgroundSecondary().toArgb()

    // With every gesture and control disabled, the camera stays where the saved state put it.
    val mapUISettings =
        MapUiSettings(
            tiltGesturesEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            mapToolbarEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false,
            indoorLevelPickerEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            myLocationButtonEnabled = false,
            compassEnabled = false,
        )

    val mapProperties =
        MapProperties(
            mapStyleOptions = context.mapStyleOptions(darkMode, BuildConfig.allowDarkMode),
        )

    val updatedModifier =
        modifier
            .focusProperties { canFocus = true }
            .testTag(id)

    ConstraintLayout(
        modifier = updatedModifier,
    ) {
        val (googleMapRef, mapPinRef) = createRefs()

        GoogleMap(
            modifier = Modifier.constrainAs(googleMapRef) {},
            mergeDescendants = true,
            cameraPositionState = restaurantCameraState,
            // Map background follows the theme colour
            googleMapOptionsFactory = { GoogleMapOptions().backgroundColor(mapBackground) },
            properties = mapProperties,
            uiSettings = mapUISettings,
        )

        MiniMapPinIcon(
            style = mapPinStyle,
            modifier = Modifier.constrainAs(mapPinRef) { centerTo(googleMapRef) },
        )
    }
}

@Composable
fun MiniMapPinIcon(style: MapPinStyle, modifier: Modifier) {
    // Each pin style maps to its own exported icon, and both receive the caller's modifier.
    when (style) {
        MapPinStyle.Default -> {
            Icons.MapPinRestaurantSelected(
                modifier = modifier,
            )
        }

        MapPinStyle.NoMobileOrder -> {
            Icons.MapPinNoMobileOrderRestaurantSelected(
                modifier = modifier,
            )
        }
    }
}
