/*
 * Gender values, written in JSON as each constant's SerializedName string.
 */
package mcdonalds.dataprovider.types

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class GenderType {
    @SerializedName("m") MALE,
    @SerializedName("f") FEMALE,
    @SerializedName("") UNKNOWN
}
