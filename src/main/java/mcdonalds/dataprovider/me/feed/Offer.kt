/*
 * Pairs an offer id with an optional instance id, mapped to JSON keys through @SerializedName.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Offer (
    @field:SerializedName("offerId")
    val offerId: Int,
    @field:SerializedName("offerInstanceId")
    val offerInstanceId: String?
)
