/*
 * Result of the authorization-code exchange; Gson sets these val fields by reflection, and absent
 * keys stay null.
 */
package mcdonalds.dataprovider.me.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class JwtAuthorization {

    @SerializedName("jwtAuthorizationToken")
    val jwtAuthorizationToken: String? = null

    @SerializedName("token_type")
    val token_type: String? = null
}
