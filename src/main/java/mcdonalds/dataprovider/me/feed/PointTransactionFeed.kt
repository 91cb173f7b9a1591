/*
 * Holds one points request decoded by Gson, as listed in
 * PointTransactionHolderFeed.pointsRequests, with loyalty card fields alongside the requested and
 * allocated point counts.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class PointTransactionFeed {
    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("dateRequested")
    var dateRequested: Date? = null

    @SerializedName("loyaltyCardId")
    var loyaltyCardId = 0

    @SerializedName("loyaltyCardInstance")
    var loyaltyCardInstance: String? = null

    /**
     * The requested and allocated counts are separate fields and may differ, and a missing count
     * decodes as 0.
     */
    @SerializedName("pointsRequested")
    var pointsRequested = 0

    @SerializedName("pointsAllocated")
    var pointsAllocated = 0

    @SerializedName("isPointsExpiry")
    var isPointsExpiry = false

    @SerializedName("extendedData")
    var extendedData: String? = null
}
