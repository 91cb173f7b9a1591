/*
 * Reads one instance of a loyalty card with its points balance and active flag. A missing
 * instanceId leaves an empty string, and a missing redeemedOfferId leaves 0.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LoyaltyCardInstanceFeed {
    @SerializedName("instanceId")
    var instanceId: String = ""

    @SerializedName("loyaltyCardId")
    var loyaltyCardId: Int = 0

    @SerializedName("pointsBalance")
    var pointsBalance: Int = 0

    @SerializedName("redeemedOfferId")
    var redeemedOfferId: Int = 0

    @SerializedName("isActive")
    var isActive: Boolean = false
}
