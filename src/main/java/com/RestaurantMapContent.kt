/*
 * Composable that draws restaurant clusters on the map. When the initial map configuration has
 * both viewport corners, it runs a map effect with those bounds. It then renders the cluster list
 * with remembered click listeners for clusters and for single items. Both listeners get the same
 * selection holder, camera state, view model and coroutine scope.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapEffect
import com.ralnotra.compose.feature.restaurant.`ComposableSingletons$RestaurantFinderScreenKt`
import com.ralnotra.compose.feature.restaurant.CustomRendererClustering
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderState
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Composable
fun RestaurantMapContent(
    initialState: RestaurantFinderState.Map,
    clusterResult: Ref.ObjectRef<*>,
    cameraState: CameraPositionState,
    coroutineScope: CoroutineScope,
    viewModel: RestaurantFinderViewModel,
    selectedClusterHolder: MutableState<*>,
    clusterContent: String
) {
    val boundary = initialState.initialMapConfiguration?.viewPortBoundary
    val southWest = boundary?.southWest
    val northEast = boundary?.northEast
    // If either corner is missing, no bounds effect runs, since LatLngBounds needs both.
    if (southWest != null && northEast != null) {
        val bounds = LatLngBounds(
            LatLng(southWest.latitude, southWest.longitude),
            LatLng(northEast.latitude, northEast.longitude)
        )
        // Remembered on bounds and state, so the effect object is rebuilt only when one of them
        // changes.
        val boundsEffect = remember(bounds, initialState) { ClusterBoundsEffect(bounds, initialState, null) }
        MapEffect(*arrayOfNulls<Any>(0), block = boundsEffect)
    }
    // The cast throws unless clusterResult already holds a List.
    val items = clusterResult.element as List<*>
    // Rebuilt only when the camera state, scope or view model changes.
    val listener = remember(cameraState, coroutineScope, viewModel) { ClusterClickListener(selectedClusterHolder, cameraState, viewModel, coroutineScope) }
    val itemListener = remember(viewModel, cameraState, coroutineScope) { ClusterItemClickListener(selectedClusterHolder, cameraState, viewModel, coroutineScope) }
    CustomRendererClustering(
        items,
        listener,
        itemListener,
        { RestaurantClusterContent(clusterContent) },
        `ComposableSingletons$RestaurantFinderScreenKt`.INSTANCE.`getLambda$_2100679781$platform_compose_release`()
    )
}
