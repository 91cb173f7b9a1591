/*
 * Handles a tap on one restaurant marker in a clustered map. It clears a visible flag, tells the
 * view model which restaurant was pressed, and moves the camera to that restaurant's location.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.compose.CameraPositionState;
import com.ralnotra.compose.feature.restaurant.RestaurantFinderScreenKt;
import com.ralnotra.compose.feature.restaurant.RestaurantItem;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class RestaurantClusterClickListener2 implements ClusterManager.OnClusterItemClickListener {
    public final CameraPositionState cameraPositionState;
    public final CoroutineScope scope;
    public final MutableState visibleState;
    public final RestaurantFinderViewModel viewModel;

    public RestaurantClusterClickListener2(MutableState visibleState, CameraPositionState cameraPositionState, RestaurantFinderViewModel viewModel, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.cameraPositionState = cameraPositionState;
        this.scope = scope;
        this.visibleState = visibleState;
    }

    @Override // com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener
    public final boolean onClusterItemClick(ClusterItem clusterItem) {
        // Every item given to this listener must be a RestaurantItem, or the cast throws.
        RestaurantItem restaurantItem = (RestaurantItem) clusterItem;
        // The flag is set to false on every tap, whatever its current value.
        this.visibleState.setValue(false);
        RestaurantFinderEvent.PinPressed pinPressed = new RestaurantFinderEvent.PinPressed(restaurantItem.getRestaurantInfo().getId());
        this.viewModel.emit(pinPressed);
        // The camera targets a one-element list holding the restaurant's coordinates, so the
        // bounds cover a single point; the animation runs in the stored scope.
        RestaurantFinderScreenKt.animateCameraToBounds(kotlin.collections.CollectionsKt.listOf(RestaurantFinderScreenKt.toLatLng(restaurantItem.getRestaurantInfo().getCoordinates())), this.cameraPositionState, this.scope);
        // Returning true reports the click as handled, so the cluster manager's default marker
        // behavior does not run.
        return true;
    }
}
