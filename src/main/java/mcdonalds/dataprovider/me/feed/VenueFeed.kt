/*
 * Venue id and distance, both nullable so missing keys stay null rather than 0.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VenueFeed {

    @SerializedName(value = "distanceInMeters")
    var distanceInMeters: Float? = null

    @SerializedName(value = "id")
    var id: Int? = null

}
