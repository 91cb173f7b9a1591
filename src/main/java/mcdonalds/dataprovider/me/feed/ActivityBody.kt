/*
 * Request body wrapping activity records under the "activities" key.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivityBody(
    @SerializedName("activities")
    val activities: List<ActivityFeed>
)
