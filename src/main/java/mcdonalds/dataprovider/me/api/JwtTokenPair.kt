/*
 * Token set returned by the refresh and activity-token calls; every field is nullable and stays
 * null when the JSON lacks it.
 */
package mcdonalds.dataprovider.me.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class JwtTokenPair {

    @SerializedName("jwtAccessToken")
    val jwtAccessToken: String? = null

    @SerializedName("jwtRefreshToken")
    val jwtRefreshToken: String? = null

    @SerializedName("jwtAuthorizationToken")
    val jwtAuthorizationToken: String? = null

    @SerializedName("token_type")
    val token_type: String? = null
}
