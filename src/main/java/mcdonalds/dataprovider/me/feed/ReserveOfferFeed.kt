/*
 * Read-only result of a reserve call. The private setters leave Kotlin callers only able to read
 * the values, while Gson still fills them because it writes the fields directly by reflection.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReserveOfferFeed {
    /**
     * Stays null when the response has no errorMessage key.
     */
    @SerializedName("errorMessage")
    var errorMessage: String? = null
        private set

    @SerializedName("offerId")
    var offerId: Int = 0
        private set

    @SerializedName("offerInstanceId")
    var offerInstanceId: String? = null
        private set

    @SerializedName("offerReserveExpiryTimeUtc")
    var offerReserveExpiryTimeUtc: String? = null
        private set

    @SerializedName("offerReserveId")
    var offerReserveId: String? = null
        private set

    @SerializedName("promotionXml")
    var promotionXml: String? = null
        private set

    @SerializedName("statusCode")
    var statusCode: String? = null
        private set
}
