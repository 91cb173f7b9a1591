/*
 * Holds the tokens Gson reads from an auth response under the serialized names. The plain access
 * token and its type combine into a header value.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class AccessTokenFeed {

    /**
     * With type "Bearer" and token "abc" this gives "Bearer abc". It gives null when there is no
     * access token.
     */
    val bearerToken: String?
        get() = accessToken?.let { "$tokenType $it" }

    @SerializedName("jwtAccessToken")
    var jwtAccessToken: String? = null

    @SerializedName("jwtRefreshToken")
    var jwtRefreshToken: String? = null

    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("jwtActivityToken")
    var jwtActivityToken: String? = null
        /**
         * With a private setter, only Gson's reflection fills this.
         */
        private set

    @SerializedName("jwtAuthorizationToken")
    var jwtAuthorizationToken: String? = null
        private set

    @SerializedName("jwtMfaToken")
    var jwtMfaToken: String? = null
        private set
}
