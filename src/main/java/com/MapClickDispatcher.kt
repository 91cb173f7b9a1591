/*
 * Forwards each map click to one of two targets chosen by type: with 0 the point goes to a
 * producer channel through trySend, otherwise to the callback held in the property, if set.
 */
package com

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.channels.ProducerScope

class MapClickDispatcher(
    val target: Any,
    val type: Int,
) : GoogleMap.OnMapClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onMapClick(latLng: LatLng) {
        when (type) {
            0 -> (target as ProducerScope<LatLng>).trySend(latLng)
            else -> (target as KMutableProperty0<((LatLng) -> Unit)?>)()?.invoke(latLng)
        }
    }
}
