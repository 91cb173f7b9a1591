/*
 * Request body whose fields Gson maps to JSON keys through SerializedName; grant_type defaults to
 * "password", and every other field is optional, defaulting to null.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
@Keep
data class SignUpBody(
    @SerializedName("grant_type") val grantType: String = "password",
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("emailRegistration") val emailRegistration: EmailSignUpBody? = null,
    @SerializedName("currentMerchantId") val currentMerchantId: Int? = null
)
