/*
 * Coordinate pair that Gson reads from the JSON keys lat and long as Doubles.
 */
package com.ralnotra.mds.address.api.models

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("long")
    val long: Double
)
