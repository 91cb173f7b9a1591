/*
 * Gson request body carrying an email template, target address and inbound channel, all required
 * non-null strings mapped to same-named JSON keys.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyEmailBody(
    @SerializedName("emailTemplate")
    val emailTemplate: String,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("inboundChannel")
    val inboundChannel: String
)
