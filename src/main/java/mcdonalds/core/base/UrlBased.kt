/*
 * One linked entry: its link, a condition whose Kotlin default is and, and its account fields.
 */
package mcdonalds.core.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UrlBased(
    @SerializedName("link") val link: String,
    @SerializedName("condition") val condition: String = "and",
    @SerializedName("accountFields") val accountFields: List<AccountField> = emptyList()
)
