/*
 * Gson-mapped wrapper holding the list of URL-based entries under key urlBased.
 */
package mcdonalds.core.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProgressiveProfile(
    @SerializedName("urlBased") val urlBased: List<UrlBased>
)
