/*
 * Holds the fields of a token check request that Gson turns into JSON, using the name in each
 * SerializedName annotation as the key. The type and platform fields come prefilled, and every
 * other field defaults to null.
 */
package mcdonalds.dataprovider.me.sn.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing this class, because Gson finds its fields by
 * reflection.
 */
@Keep
data class SafetyNetAttestBody(
    @SerializedName("@type") val type: String = "TokenCheckRequest",
    @SerializedName("platform") val platform: String = "Android",
    @SerializedName("platformDeviceToken") val platformDeviceToken: String? = null,
    @SerializedName("platformDeviceNonce") val platformDeviceNonce: String? = null,
    @SerializedName("application") val application: String? = null,
    @SerializedName("applicationVersion") val applicationVersion: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("market") val market: String? = null,
    @SerializedName("deviceManufacturer") val deviceManufacturer: String? = null,
    @SerializedName("deviceModel") val deviceModel: String? = null,
    @SerializedName("osVersion") val osVersion: String? = null,
)
