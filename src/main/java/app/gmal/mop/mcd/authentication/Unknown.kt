/*
 * Result case that keeps a response's HTTP status and raw body text.
 */
package app.gmal.mop.mcd.authentication

import io.ktor.http.HttpStatusCode

data class Unknown(
    val status: HttpStatusCode,
    val body: String
) : Result()
