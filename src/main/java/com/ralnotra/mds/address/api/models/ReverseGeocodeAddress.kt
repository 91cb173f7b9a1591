/*
 * Reverse-geocode address entry with the same road-name, land-lot and city fields as Address, but
 * no Location.
 */
package com.ralnotra.mds.address.api.models

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeAddress(
    @SerializedName("fullAddressRoadName")
    val fullAddressRoadName: String,
    @SerializedName("fullAddressLandLotNumber")
    val fullAddressLandLotNumber: String,
    @SerializedName("city")
    val city: String
)
