/*
 * Wraps a single reservation id under the JSON key offerReserveId.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OfferReserveId(
    @SerializedName("offerReserveId")
    val offerReserveId: String
)
