/*
 * Turns a Ktor `HttpResponse` into a `Result` subtype chosen by status code, and reads an etag
 * back from a `Result`. `asResult` decodes the body as `Data` for 200, 201 and 206, and as
 * `ErrorData` for any status not listed. It reads no body for 204, 304 and 404. Any throwable
 * raised inside the mapping is caught and returned as an `Error` that holds it. `JvmName` sets the
 * JVM class name for these top-level declarations.
 */
@file:JvmName("ResultKt")

package app.gmal.mop.mcd.wallet

import io.ktor.client.call.receive
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

/**
Maps the response to a [Result] depending on its HTTP status code.
 */
suspend inline fun <reified Data : Any, reified ErrorData : Any> HttpResponse.asResult(): Result<Data, ErrorData> {
    return try {
        when (status) {
            // Only 200 keeps the `ETag` header; 201 and 206 keep `mcd-uuid` and `date` instead.
            HttpStatusCode.OK -> Success<Data, ErrorData>(data = receive(), etag = headers.get(HttpHeaders.ETag))
            HttpStatusCode.PartialContent -> PartialContent<Data, ErrorData>(data = receive(), correlationId = headers.get("mcd-uuid"), date = headers.get("date"))
            HttpStatusCode.Created -> Created<Data, ErrorData>(data = receive(), correlationId = headers.get("mcd-uuid"), date = headers.get("date"))
            HttpStatusCode.NotModified -> NotModified<Data, ErrorData>(headers.get(HttpHeaders.ETag))
            HttpStatusCode.NotFound -> NotFound<Data, ErrorData>(headers.get("mcd-uuid"), headers.get("date"))
            HttpStatusCode.NoContent -> NoContent<Data, ErrorData>()
            else -> Error<Data, ErrorData>(status = status, errorData = receive(), correlationId = headers.get("mcd-uuid"), date = headers.get("date"))
        }
    } catch (exception: Throwable) {
        // Headers are read again here, so a failed body decode still keeps `correlationId` and
        // `date`.
        Error(throwable = exception, correlationId = headers.get("mcd-uuid"), date = headers.get("date"))
    }
}

/**
 * Only `Success` and `NotModified` carry an etag; every other subtype yields `null`.
 */
inline val <Data, ErrorData> Result<Data, ErrorData>.etag: String?
    inline get() =
        when (this) {
            is Success -> etag
            is NotModified -> etag
            else -> null
        }
