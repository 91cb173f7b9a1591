/*
 * Body for the multi-factor login step, carrying the one-time code as "otp" with the username and
 * the same two return flags as LoginBody.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginMFABody(
    @SerializedName("otp")
    val otp: String? = null,
    @SerializedName("returnCrossReferences")
    val returnCrossReferences: Boolean? = null,
    @SerializedName("returnConsumerInfo")
    val returnConsumerInfo: Boolean? = null,
    @SerializedName("username")
    val username: String? = null
)
