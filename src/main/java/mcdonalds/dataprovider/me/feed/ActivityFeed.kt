/*
 * One activity record sent inside ActivityBody. Only id is required, and every other field
 * defaults to null, so callers set just what applies. Several properties differ from their JSON
 * keys: sourceTime is "sourceActivityTime", sourceTimeZoneOffset is "sourceActivityTimeZoneOffset"
 * and type is "actionTypeCode". Renaming a property leaves the wire format unchanged, but editing
 * an annotation changes it.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivityFeed(
    @SerializedName("id")
    val id: String,
    @SerializedName("sourceActivityTime")
    val sourceTime: String? = null,
    @SerializedName("sourceActivityTimeZoneOffset")
    val sourceTimeZoneOffset: String? = null,
    @SerializedName("actionTypeCode")
    val type: Int? = null,
    @SerializedName("actionCode")
    val actionCode: String? = null,
    @SerializedName("actionValue1")
    val actionValue1: String? = null,
    @SerializedName("actionValue2")
    val actionValue2: String? = null,
    @SerializedName("actionValue3")
    val actionValue3: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("locationSource")
    val locationSource: String? = null,
    @SerializedName("locationAccuracy")
    val locationAccuracy: Float? = null,
    @SerializedName("merchantId")
    val merchantId: Int? = null,
    @SerializedName("venueId")
    val venueId: Int? = null,
    @SerializedName("itemId")
    val itemId: Int? = null,
    @SerializedName("itemCode")
    val itemCode: String? = null
)
