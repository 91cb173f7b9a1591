/*
 * Runs one of two actions on restaurant finder map state, chosen by option. Option 0 treats the
 * target as a camera position state and passes the initial map configuration's center to
 * doIfValid. Any other option adds the restaurant ID from the details popup to an analytics event
 * as the affiliation.
 */
package com

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.ralnotra.compose.feature.restaurant.doIfValid
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderState

class MapConfigLambda(
    val mapState: RestaurantFinderState.Map,
    val option: Int
) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (option) {
            0 -> {
                // The cast throws ClassCastException if the target is a different type for this
                // option.
                val cameraState = target as CameraPositionState
                // Nothing runs when there is no initial configuration or it has no center.
                // Otherwise the center goes to doIfValid as a LatLng with a camera move lambda
                // built with option 4.
                mapState.initialMapConfiguration?.let { config ->
                    config.mapCenter?.let { center ->
                        doIfValid(
                            LatLng(
                                center.latitude,
                                center.longitude
                            ),
                            CameraMoveLambda(
                                cameraState,
                                config,
                                4
                            )
                        )
                    }
                }
            }
            else -> {
                val eventData = target as AnalyticsEventData
                val popup = mapState.restaurantDetailsPopup
                // With no popup, or no restaurant ID, the parameter is an empty string.
                eventData.param(AnalyticsParameters.Affiliation, popup?.restaurantId.orEmpty())
            }
        }
    }
}
