/*
 * Reads one geo tile: its id and its geofences, which stay empty when absent.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GeoTileFeed {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("geofences")
    var geofences: List<GeoFenceFeed> = emptyList()
}
