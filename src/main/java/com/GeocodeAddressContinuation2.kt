package com

import com.patloew.colocation.CoGeocoderImpl
import java.util.Locale

class GeocodeAddressContinuation2(
    val geocoder: CoGeocoderImpl,
    val locationName: String,
    val lowerLeftLatitude: Double,
    val lowerLeftLongitude: Double,
    val upperRightLatitude: Double,
    val upperRightLongitude: Double,
    val locale: Locale,
) {
    /**
     * Geocodes the location name within the given bounds, in the given locale.
     */
    suspend operator fun invoke() = geocoder.getAddressFromLocationName(locationName, lowerLeftLatitude, lowerLeftLongitude, upperRightLatitude, upperRightLongitude, locale)
}
