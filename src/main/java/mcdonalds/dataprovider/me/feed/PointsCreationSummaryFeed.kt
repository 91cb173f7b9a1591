/*
 * Holds an outcome decoded by Gson: a numeric code with its description, the points allocated, the
 * points balance and two instance ids. A missing outcomeCode reads as 0, the same as an explicit
 * 0.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PointsCreationSummaryFeed {
    @SerializedName("outcomeCode")
    var outcomeCode: Int = 0

    @SerializedName("outcomeDescription")
    var outcomeDescription: String? = null

    @SerializedName("pointsAllocated")
    var pointsAllocated: Int = 0

    @SerializedName("pointsBalance")
    var pointsBalance: Int = 0

    @SerializedName("instanceId")
    var instanceId: String? = null

    @SerializedName("offerInstanceUniqueId")
    var offerInstanceUniqueId: String? = null
}
