/*
 * Holds one address-lookup result that Gson fills from snake_case JSON keys and Parcelize lets
 * travel in a Bundle. @Keep stops shrinking from renaming the fields Gson reads. geocode1Results
 * has no JSON key annotation and can nest a further result.
 */
package com.ralnotra.mds.api.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Results(
    @SerializedName("address_components") var addressComponents: ArrayList<AddressComponents> = arrayListOf(),
    @SerializedName("formatted_address") var formattedAddress: String? = null,
    @SerializedName("geometry") var geometry: Geometry? = Geometry(),
    @SerializedName("place_id") var placeId: String? = null,
    @SerializedName("plus_code") var plusCode: PlusCode? = PlusCode(),
    @SerializedName("types") var types: ArrayList<String> = arrayListOf(),
    var geocode1Results: Results? = null
) : Parcelable
