/*
 * Reverse-geocodes one coordinate through the wrapped geocoder's platform Geocoder. It returns at
 * most maxResults addresses, or an empty list when the call yields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package com

import android.location.Address
import com.patloew.colocation.CoGeocoderImpl

class GeocodeSuspendLambda(
  val geocoderImpl: CoGeocoderImpl,
  val latitude: Double,
  val longitude: Double,
  val maxResults: Int,
) {

  suspend operator fun invoke(): List<Address> =
    geocoderImpl.geocoder.getFromLocation(latitude, longitude, maxResults) ?: emptyList()
}
