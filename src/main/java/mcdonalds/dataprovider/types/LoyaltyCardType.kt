/*
 * Loyalty card kinds, written in JSON as their SerializedName strings, not the constant names.
 */
package mcdonalds.dataprovider.types

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class LoyaltyCardType {
    @SerializedName("StampCard") STAMP_CARD,
    @SerializedName("PointsCard") POINT_CARD,
}
