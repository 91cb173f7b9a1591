/*
 * Models a serializable anonymous-token reply as a Result, pairing a status code, type and message
 * with the token and its expires value.
 */
package app.gmal.mop.mcd.authentication

import kotlinx.serialization.Serializable

@Serializable
data class AnonymousTokenResponse(
  val status: Status,
  val response: Response,
): Result() {
  @Serializable
  data class Status(
    val code: Int,
    val type: String,
    val message: String,
  )

  @Serializable
  data class Response(
    val token: String,
    val expires: Int,
  )
}
