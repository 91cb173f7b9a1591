/*
 * two geofence event kinds whose toString and Gson serialized name are the same string, so logs
 * and JSON show the same value.
 */
package androidx.core.app

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class GeofenceEvent(private val mSerializedName: String) {
    @SerializedName("geofence-entry") ENTRY("geofence-entry"),
    @SerializedName("geofence-exit") EXIT("geofence-exit");

    override fun toString(): String {
        return mSerializedName
    }
}
