/*
 * Gson maps an error response's four JSON keys onto nullable fields and leaves any absent key
 * null. @Keep protects the class from shrinking.
 */
package mcdonalds.auth.jwt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseErrorBody(
    @SerializedName("error")
    val error: String?,
    @SerializedName("errorCode")
    val errorCode: Int?,
    @SerializedName("errorDescription")
    val errorDescription: String?,
    @SerializedName("innerException")
    val innerException: String?,
)
