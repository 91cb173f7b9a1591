/*
 * Gson-mapped model of one address entry, holding road-name and land-lot forms of the full
 * address, the city and a Location.
 */
package com.ralnotra.mds.address.api.models

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("fullAddressRoadName")
    val fullAddressRoadName: String,
    @SerializedName("fullAddressLandLotNumber")
    val fullAddressLandLotNumber: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("location")
    val location: Location
)
