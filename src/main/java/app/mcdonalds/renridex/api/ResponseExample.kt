/*
 * Pairs an HTTP status code with the list of example payloads given for it.
 */
package app.mcdonalds.renridex.api

import io.ktor.http.HttpStatusCode

data class ResponseExample<T>(
    val statusCode: HttpStatusCode,
    val examples: List<Example<T>>
)
