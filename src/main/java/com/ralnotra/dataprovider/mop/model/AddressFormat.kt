package com.ralnotra.dataprovider.mop.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Controls the formatting of the address to be displayed, similar to the below
 *  format:
 *
 *  line1: "<Name>"
 *  line2: "<Street number> <Route>, <Locality>"
 */
@Keep
data class AddressFormat(
    @SerializedName("formatLine1")
    val formatLine1: List<String>? = listOf("name"),
    @SerializedName("formatLine2")
    val formatLine2: List<String>? = listOf("street_number", "route", "locality")
)
