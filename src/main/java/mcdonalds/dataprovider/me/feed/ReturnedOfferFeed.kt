/*
 * Extends OfferFeed with redemption-code fields, and Gson also fills the inherited fields. The
 * last two properties take different names from their JSON keys, whenLastOfferCodeRequested and
 * whenNewOfferCodeAvailable.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReturnedOfferFeed : OfferFeed() {
    @SerializedName("redemptionText")
    var redemptionText: String? = null

    @SerializedName("redemptionTextExpiry")
    var redemptionTextExpiry: String? = null

    @SerializedName("whenLastOfferCodeRequested")
    var lastOfferCodeRequested: String? = null

    @SerializedName("whenNewOfferCodeAvailable")
    var newCodeAvailableAt: String? = null
}
