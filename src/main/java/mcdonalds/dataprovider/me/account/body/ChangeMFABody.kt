/*
 * Request body that switches MFA on or off with a one-time code, using capitalized JSON keys. The
 * channel defaults to Email.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangeMFABody constructor(
        @SerializedName("Otp")
        val otp: String,

        @SerializedName("EnableMfa")
        val enableMfa: Boolean,

        @SerializedName("MfaChannel")
        val mfaChannel: String = "Email",
)
