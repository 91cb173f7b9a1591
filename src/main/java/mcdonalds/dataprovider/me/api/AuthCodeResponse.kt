/*
 * Holds the oauth2/code reply; code is null when the JSON omits it.
 */
package mcdonalds.dataprovider.me.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthCodeResponse constructor(

        @SerializedName("code")
        val code: String?
)
