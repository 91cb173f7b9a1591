/*
 * Lets Gson decode the pointsRequests array into PointTransactionFeed items, and the list is empty
 * when the key is absent.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PointTransactionHolderFeed {
    @SerializedName("pointsRequests")
    var pointsRequests: List<PointTransactionFeed> = emptyList()
}
