/*
 * The type code decides how target is cast on each click, so target must match it: a ProducerScope
 * for 0, a mutable property reference for any other value; a mismatch throws ClassCastException
 * inside the map callback.
 */
package com

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PointOfInterest
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards POI clicks either to a channel or to the listener held in a property.
 */
class PoiClickListener(
    val target: Any?,
    val type: Int
) : GoogleMap.OnPoiClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onPoiClick(pointOfInterest: PointOfInterest) {
        when (type) {
            0 -> {
                val producer = target as ProducerScope<PointOfInterest>
                // trySend does not suspend, and its result is ignored, so a click is dropped when
                // the channel is full or closed.
                producer.trySend(pointOfInterest)
            }
            else -> {
                val listenerProperty = target as KMutableProperty0<((PointOfInterest) -> Unit)?>
                // The property is read on every click, so replacing its value later changes the
                // receiver; a null value skips the click.
                listenerProperty.invoke()?.invoke(pointOfInterest)
            }
        }
    }

}
