/*
 * Reverse-geocode reply: a count field and a list of ReverseGeocodeAddress entries, each parsed by
 * Gson.
 */
package com.ralnotra.mds.address.api.models

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("addressList")
    val addressList: List<ReverseGeocodeAddress>
)
