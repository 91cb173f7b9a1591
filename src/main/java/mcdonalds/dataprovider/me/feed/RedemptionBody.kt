/*
 * Request body naming one offer instance by its unique id and offer id.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RedemptionBody(
    @SerializedName("offerInstanceUniqueId")
    val offerInstanceUniqueId: String,
    @SerializedName("offerId")
    val offerId: Int
)
