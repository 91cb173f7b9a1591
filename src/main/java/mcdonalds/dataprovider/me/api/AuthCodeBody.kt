/*
 * Request body for the oauth2/code call; only clientId lacks a default, so the other three fields
 * keep their fixed values unless overridden.
 */
package mcdonalds.dataprovider.me.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthCodeBody constructor(

        @SerializedName("grant_type")
        val grantType: String = "authorization_code",

        @SerializedName("response_type")
        val responseType: String = "code",

        @SerializedName("scope")
        val scope: String = "identity",

        @SerializedName("client_id")
        val clientId: String
)
