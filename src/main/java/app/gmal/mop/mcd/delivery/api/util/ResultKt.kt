/*
 * Maps a Ktor HTTP response onto the sealed Result hierarchy by status code. A 200 body is decoded
 * as the success type, and the body of each other status that carries one is decoded as the error
 * type. Helper extensions then read an ETag from an outcome, route error outcomes into one
 * callback, or test and narrow for success. Reading failures become Error, while coroutine
 * cancellation is rethrown.
 */
package app.gmal.mop.mcd.delivery.api.util

import app.gmal.mop.http.correlationId
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

/**
 * [asResult] suspending function, that converts generic [HttpResponse] to [Result] of provided
 * Response Body Type (useful for Data and Error Data Types). Any failure while reading the
 * response is returned as [Error].
 */
suspend inline fun <reified Data : Any, reified ErrorData : Any> HttpResponse.asResult(): Result<Data, ErrorData> = try {
    // Only 200 decodes as Data, and 304 and 404 read no body. Every other status decodes as
    // ErrorData, so a body of an unexpected shape ends up as Error.
    when (status) {
        HttpStatusCode.OK -> Success<Data, ErrorData>(
            data = body(),
            correlationId = correlationId,
            etag = headers[HttpHeaders.ETag]
        )
        // A 304 response has no body, so only its ETag and date headers are kept.
        HttpStatusCode.NotModified -> NotModified<Data, ErrorData>(
            etag = headers[HttpHeaders.ETag],
            correlationId = correlationId,
            date = headers["date"]
        )
        HttpStatusCode.BadRequest -> BadRequest<Data, ErrorData>(
            data = body(),
            correlationId = correlationId,
            date = headers["date"]
        )
        HttpStatusCode.UnprocessableEntity -> UnprocessableEntity<Data, ErrorData>(
            data = body(),
            correlationId = correlationId,
            date = headers["date"]
        )
        HttpStatusCode.Forbidden -> Forbidden<Data, ErrorData>(
            data = body(),
            correlationId = correlationId,
            date = headers["date"]
        )
        // Nothing is read from a 404 response, neither body nor headers.
        HttpStatusCode.NotFound -> NotFound<Data, ErrorData>()
        // Matches status 418 through the extension defined further down.
        HttpStatusCode.IAmATeaPot -> IAmATeaPot<Data, ErrorData>(
            data = body(),
            correlationId = correlationId,
            date = headers["date"]
        )
        else -> Unknown<Data, ErrorData>(
            status = status,
            data = body(),
            correlationId = correlationId,
            date = headers["date"]
        )
    }
} catch (e: CancellationException) {
    // Cancellation is rethrown so the coroutine still stops, instead of being reported as an Error
    // result.
    throw e
} catch (e: Throwable) {
    // Any other failure, such as a body that cannot be decoded or a failed read, becomes Error.
    Error<Data, ErrorData>(e)
}

/**
 * Only Success and NotModified carry an ETag, and every other outcome yields null.
 */
inline val <Data, ErrorData> Result<Data, ErrorData>.etag: String?
    get() = when (this) {
        is Success<*, *> -> etag
        is NotModified<*, *> -> etag
        else -> null
    }

/**
 * Creates status 418 on each read, and the status mapping above compares the response status
 * against it.
 */
inline val HttpStatusCode.Companion.IAmATeaPot: HttpStatusCode
    get() = HttpStatusCode(418, "I'm a tea pot")

/**
 * Passes the status, error body, correlation id and date of BadRequest, UnprocessableEntity,
 * Forbidden or Unknown into block. Any other outcome throws IllegalArgumentException, including
 * Success, NotModified, NotFound, IAmATeaPot and Error, so callers must rule those out first.
 */
inline fun <Data, ErrorData, R> Result<Data, ErrorData>.handleNonSuccessfulResponseResult(
    block: (
        status: HttpStatusCode,
        data: ErrorData,
        correlationId: String?,
        date: String?
    ) -> R
): R {
    val result = this
    return when (result) {
        is BadRequest<Data, ErrorData> -> block(
            HttpStatusCode.BadRequest,
            result.data,
            result.correlationId,
            result.date
        )
        is UnprocessableEntity<Data, ErrorData> -> block(
            HttpStatusCode.UnprocessableEntity,
            result.data,
            result.correlationId,
            result.date
        )
        is Forbidden<Data, ErrorData> -> block(
            HttpStatusCode.Forbidden,
            result.data,
            result.correlationId,
            result.date
        )
        is Unknown<Data, ErrorData> -> block(
            result.status,
            result.data,
            result.correlationId,
            result.date
        )
        else -> throw IllegalArgumentException("Illegal result type")
    }
}

/**
 * True for 200 and 304 outcomes, so a 304 counts here even though it carries no body.
 */
inline fun <Data, ErrorData> Result<Data, ErrorData>.isSuccessOrNotModified():
        Boolean = this is Success<*, *> || this is NotModified<*, *>

/**
 * Returns the result cast to Success, or null for any other outcome, NotModified included.
 */
inline fun <Data : Any, ErrorData>
        Result<Data, ErrorData>.successOrNull(): Success<Data, ErrorData>? = this as? Success<Data, ErrorData>
