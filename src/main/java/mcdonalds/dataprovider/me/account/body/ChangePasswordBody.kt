/*
 * Request body for a password change that carries the current password and the new one under
 * matching JSON keys.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePasswordBody(
        @SerializedName("currentPassword")
        val currentPassword: String,
        @SerializedName("newPassword")
        val newPassword: String,
)
