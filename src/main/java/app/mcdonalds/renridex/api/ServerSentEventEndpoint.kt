/*
 * Server-sent event endpoint whose HTTP method defaults to GET, with request and response types
 * fixed to Any?.
 */
package app.mcdonalds.renridex.api

import io.ktor.http.HttpMethod

interface ServerSentEventEndpoint<Res> : ApiEndpoint<Any?, Any?> {
    override val method: HttpMethod
        get() = HttpMethod.Get
}
