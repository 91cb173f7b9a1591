/*
 * Request body carrying a list of OfferReserveId values under offerReserveIds.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnReserveOfferBody(
    @SerializedName("offerReserveIds")
    val offerReserveIds: List<OfferReserveId>
)
