/*
 * Reads how many points on one loyalty card expire on a given UTC day. Both numbers default to 0.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class ExpiryPointFeed {

    @SerializedName("loyaltyCardId")
    var loyaltyCardId = 0

    @SerializedName("expiryDayUtc")
    var expiryDayUtc: Date? = null

    @SerializedName("points")
    var points = 0
}
