/*
 * Holds one account field's type name and optional flag, mapped through Gson serialized names.
 */
package mcdonalds.core.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountField(
    @SerializedName("type") val type: String,
    @SerializedName("optional") val optional: Boolean = false
)
