/*
 * Handles map long clicks by sending the clicked position into a producer channel in mode 0, or
 * otherwise to a nullable callback read from a mutable property.
 */
package com

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.ProducerScope
import kotlin.reflect.KMutableProperty0

class MapLongClickListener(
    val target: Any,
    val mode: Int,
) : GoogleMap.OnMapLongClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onMapLongClick(lng: LatLng) {
        when (mode) {
            // trySend never suspends; if the channel is full or closed the position is not sent.
            0 -> (target as ProducerScope<LatLng>).trySend(lng)
            else -> {
                // The property is read on every click, so reassigning it takes effect at once.
                val callback = (target as KMutableProperty0<((LatLng) -> Unit)?>).invoke()
                callback?.invoke(lng)
            }
        }
    }
}
