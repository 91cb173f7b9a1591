/*
 * Handles a tap on a restaurant map cluster by closing the bottom sheet, passing the positions of
 * every restaurant in the cluster to animateCameraToBounds with the shared camera state and scope,
 * and telling the view model that the details were closed.
 */
package com

import androidx.compose.runtime.MutableState

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import com.ralnotra.compose.feature.restaurant.RestaurantItem
import com.ralnotra.compose.feature.restaurant.animateCameraToBounds
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel

import kotlinx.coroutines.CoroutineScope

class RestaurantClusterClickListener(
    private val isBottomSheetOpen: MutableState<Boolean>,
    private val cameraPositionState: CameraPositionState,
    private val viewModel: RestaurantFinderViewModel,
    private val coroutineScope: CoroutineScope
) : ClusterManager.OnClusterClickListener<RestaurantItem> {

    override fun onClusterClick(cluster: Cluster<RestaurantItem>): Boolean {
        isBottomSheetOpen.value = false
        cluster.items.map { it.position }.animateCameraToBounds(cameraPositionState, coroutineScope)
        viewModel.emit(RestaurantFinderEvent.DetailsClosePressed)
        // Returning true marks the click as consumed, so ClusterManager skips its default
        // cluster-click behaviour.
        return true
    }
}
