/*
 * Reads a loyalty card's points balance and allocated points, plus a list of point creation
 * summaries that stays empty when the key is absent.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LoyaltyCardPointFeed {

    @SerializedName("loyaltyCardId")
    var loyaltyCardId: Int = 0

    @SerializedName("pointsBalance")
    var pointsBalance: Int = 0

    @SerializedName("pointsAllocated")
    var pointsAllocated: Int = 0

    @SerializedName("pointCreationSummary")
    var pointCreationSummary: List<PointsCreationSummaryFeed > = listOf()
}
