/*
 * Reservation details nested in OfferFeed.offerReservation. The UTC times stay as raw strings, and
 * each field is null when its key is missing.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OfferReservation {
    @SerializedName("offerReservedTimeUtc")
    var offerReservedTimeUtc: String? = null

    @SerializedName("offerReserveId")
    var offerReserveId: String? = null

    @SerializedName("offerReserveExpiryTimeUtc")
    var offerReserveExpiryTimeUtc: String? = null
}
