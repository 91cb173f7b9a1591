/*
 * Body for a password login; grant_type defaults to "password", the OAuth 2.0 password grant.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The two Boolean flags share names with the consumerInfo and crossReferences keys that
 * LoginResponseFeed reads.
 */
@Keep
data class LoginBody(
    @SerializedName("grant_type")
    val grantType: String = "password",
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("returnCrossReferences")
    val returnCrossReferences: Boolean? = null,
    @SerializedName("returnConsumerInfo")
    val returnConsumerInfo: Boolean? = null
)
