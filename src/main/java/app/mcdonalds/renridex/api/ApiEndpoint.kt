/*
 * Describes an HTTP endpoint by path, method, and per-header Boolean flags.
 */
package app.mcdonalds.renridex.api

import io.ktor.http.HttpMethod

interface ApiEndpoint<Request, Response> {
    val path: String
    val method: HttpMethod
    val headers: Map<C3Header, Boolean>
}
