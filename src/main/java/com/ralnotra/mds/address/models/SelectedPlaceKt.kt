/*
 * Helpers turn a SelectedPlace into a location or an address map, trying the Place first and then
 * the geocode results; createSelectedPlace builds one holding at most one source.
 */
@file:JvmName("SelectedPlaceKt")

package com.ralnotra.mds.address.models

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.toAddressElements

/**
 * True when at least one source is set, even if that source yields no location.
 */
fun SelectedPlace.isNotNull(): Boolean {
    return place != null || results != null
}

fun SelectedPlace.getLatLng(): LatLng? {
    return place?.location ?: results?.toLatLng()
}

fun SelectedPlace.toAddressElements(): Map<String, String> {
    // Place wins when both are set; empty map when neither is. Elements without a value are left out.
    val places = place?.toAddressElements() ?: results?.toAddressElements()
    return places?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap() ?: emptyMap()
}

fun GeocodeResults.toLatLng(): LatLng? {
    return location?.let {
        LatLng(it.lat, it.lng)
    }
}

fun createSelectedPlace(results: GeocodeResults? = null, place: Place? = null): SelectedPlace {
    // Results are checked first, so passing both keeps only the results and drops the place.
    return when {
        results != null -> SelectedPlace(results = results)
        place != null -> SelectedPlace(place = place)
        else -> SelectedPlace()
    }
}
