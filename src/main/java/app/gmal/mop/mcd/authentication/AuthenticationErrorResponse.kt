/*
 * Models the error body of a failed authentication request. It is decoded with
 * kotlinx.serialization and extends Result so callers can handle it as a Result.
 */
package app.gmal.mop.mcd.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationErrorResponse(
    val status: Status
) : Result() {

    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String,
        val errors: List<Error>
    ) {

        @Serializable
        data class Error(
            val code: Int,
            val type: String,
            val message: String,
            // Sent as "service" in the payload
            @SerialName("service")
            val errors: String,
            val property: String? = null,
            val path: String? = null,
        )
    }
}
