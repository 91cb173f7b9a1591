/*
 * Password-reset request; emailAddress is required and action defaults to "emailPasswordReset", so
 * callers normally pass only the address.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResetPasswordBody(
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("action")
    val action: String = "emailPasswordReset"
)
