/*
 * Reacts to lifecycle events for the restaurant finder screen, acting only on resume. On each
 * resume it reports the view to the view model, recomputes the shared permission flag, and then
 * either replays a pending location request or clears the pending flag.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted

class PermissionsLifecycleObserver constructor(
    val viewModel: RestaurantFinderViewModel,
    val screenId: String,
    val permissionsState: MultiplePermissionsState,
    val permissionsGranted: MutableState<Boolean>,
    val awaitingLocation: MutableState<Boolean>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(RestaurantFinderEvent.ViewAppeared(screenId))
            permissionsGranted.value =
                permissionsState.permissions.any { it.status.isGranted }
            // awaitingLocation stays true after this emit, so a later resume with permission emits
            // LocationButtonPressed again.
            if (permissionsGranted.value && awaitingLocation.value) {
                viewModel.emit(RestaurantFinderEvent.LocationButtonPressed)
            } else if (!permissionsGranted.value) {
                // Without permission the pending request is dropped, while a grant with nothing
                // pending changes only the flag.
                awaitingLocation.value = false
            }
        }
    }
}
