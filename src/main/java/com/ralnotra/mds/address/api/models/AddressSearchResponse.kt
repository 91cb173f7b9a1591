/*
 * Gson model of a search reply: a count field beside a list of Address entries.
 */
package com.ralnotra.mds.address.api.models

import com.google.gson.annotations.SerializedName

data class AddressSearchResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("addressList")
    val addressList: List<Address>
)
