/*
 * Adds every point of a list to a LatLngBounds builder and returns that same builder for chaining;
 * an empty list leaves it unchanged.
 */
package com.ralnotra.mobileapp.util.extensions

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

fun LatLngBounds.Builder.includeAll(items: List<LatLng>): LatLngBounds.Builder {
    return apply {
        items.forEach { item: LatLng -> include(item) }
    }
}
