package com

import com.patloew.colocation.CoGeocoderImpl

class GeocodeAddressContinuation2(val geocoder: CoGeocoderImpl) {
    /**
     * Every call passes null and zero coordinates, so no argument varies.
     */
    suspend operator fun invoke() = geocoder.getAddressFromLocationName(null, 0.0, 0.0, 0.0, 0.0, null)
}
