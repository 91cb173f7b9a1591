/*
 * Forwards taps on the map's my-location dot. Kind 0 treats the receiver as a producer scope and
 * offers the location to its channel with trySend. Any other kind reads a mutable property holding
 * an optional callback and calls it.
 */
package com

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.reflect.KMutableProperty0

class LocationClickAdapter<T>(receiver: T, val kind: Int) : GoogleMap.OnMyLocationClickListener {

    val getter = receiver

    @Suppress("UNCHECKED_CAST")
    override fun onMyLocationClick(location: Location) {
        if (this.kind != 0) {
            val callback = (getter as KMutableProperty0<*>).invoke() as ((Location) -> Any?)?
            callback?.invoke(location)
            return
        }
        val channel: SendChannel<Location> = getter as ProducerScope<Location>
        channel.trySend(location)
    }
}
