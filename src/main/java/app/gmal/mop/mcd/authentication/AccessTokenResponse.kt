/*
 * Models a serializable token reply that pairs a status (code, type, message) with access and
 * refresh tokens.
 */
package app.gmal.mop.mcd.authentication

import kotlinx.serialization.Serializable

@Serializable
data class AccessTokenResponse(
    val status: Status,
    val response: Response
) : Result() {
    @Serializable
    data class Status(val code: Int, val type: String, val message: String)

    @Serializable
    data class Response(val accessToken: String, val refreshToken: String)
}
