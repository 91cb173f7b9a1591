/*
 * Correlation ID of a message; falls back to the UUID header, otherwise null.
 */
package app.gmal.mop.http

import io.ktor.http.HttpMessage

val HttpMessage.correlationId: String?
    get() = headers[McdHeaders.CORRELATION_ID] ?: headers[McdHeaders.UUID]
