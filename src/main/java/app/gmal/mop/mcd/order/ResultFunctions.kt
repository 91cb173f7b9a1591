@file:JvmName("ResultKt")

package app.gmal.mop.mcd.order

import app.gmal.mop.http.correlationId
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.client.call.body
import kotlin.coroutines.cancellation.CancellationException

/**
 * Maps the response and its status to the corresponding [Result]; any failure becomes an [Error] result.
 */
suspend inline fun <reified Data : Any, reified ErrorData : Any> HttpResponse.asResult(): Result<Data, ErrorData> {
    // Any Throwable, including a body that fails to deserialize into Data or ErrorData, becomes an
    // Error result instead of propagating.
    return try {
        when (status) {
            // HttpStatusCode.OK and HttpStatusCode.Accepted are handled identically; both keep the ETag.
            HttpStatusCode.OK -> Success(
                data = call.body<Data>(),
                etag = headers["ETag"],
                correlationId = correlationId,
                date = headers["date"]
            )
            HttpStatusCode.Accepted -> Success(
                data = call.body<Data>(),
                etag = headers["ETag"],
                correlationId = correlationId,
                date = headers["date"]
            )
            // PartialContent keeps its body but, unlike Success, no ETag.
            HttpStatusCode.PartialContent -> PartialContent(
                data = call.body<Data>(),
                correlationId = correlationId,
                date = headers["date"]
            )
            // NotModified and NotFound read no body at all, so an empty body is fine for them;
            // NotModified keeps only the ETag and metadata.
            HttpStatusCode.NotModified -> NotModified(
                etag = headers["ETag"],
                correlationId = correlationId,
                date = headers["date"]
            )
            // BadRequest, Conflict, GatewayTimeout and Unknown decode the body as ErrorData, not
            // Data.
            HttpStatusCode.BadRequest -> BadRequest(
                data = call.body<ErrorData>(),
                correlationId = correlationId,
                date = headers["date"]
            )
            HttpStatusCode.NotFound -> NotFound(
                correlationId = correlationId,
                date = headers["date"]
            )
            HttpStatusCode.Conflict -> Conflict(
                data = call.body<ErrorData>(),
                correlationId = correlationId,
                etag = headers["ETag"],
                date = headers["date"]
            )
            HttpStatusCode.GatewayTimeout -> GatewayTimeout(
                data = call.body<ErrorData>(),
                correlationId = correlationId,
                date = headers["date"]
            )
            // Unlisted statuses also become Unknown, carrying the actual status so
            // callers can still branch on it.
            HttpStatusCode.FailedDependency -> Unknown(
                status = HttpStatusCode.FailedDependency,
                data = call.body<ErrorData>(),
                correlationId = correlationId,
                date = headers["date"]
            )
            else -> Unknown(
                status = status,
                data = call.body<ErrorData>(),
                correlationId = correlationId,
                date = headers["date"]
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        // The correlation id and date header are read again here, so they must be readable even
        // when the body was not.
        Error(
            cause = t,
            correlationId = correlationId,
            date = headers["date"]
        )
    }
}

/**
 * Returns the ETag value of the given result, if present.
 */
inline val <Data : Any, ErrorData : Any> Result<Data, ErrorData>.etag: String?
    get() = when (this) {
        is Success -> etag
        is NotModified -> etag
        else -> null
    }


/**
 * When we get a non-successful [Result] response, it has variable types. In order to process the response,
 * we have to take into account all the different possible subtypes of [Result] in order to ensure that the
 * response is handled correctly.
 */
inline fun <Data, ErrorData, R> handleNonSuccessfulResponseResult(
    result: Result<Data, ErrorData>,
    block: (HttpStatusCode, ErrorData?, correlationId: String?, date: String?) -> R
): R =
    when (result) {
        is BadRequest -> block(
            HttpStatusCode.BadRequest,
            result.data,
            result.correlationId,
            result.date
        )
        is Conflict -> block(
            HttpStatusCode.Conflict,
            result.data,
            result.correlationId,
            result.date
        )
        is NotFound -> block(
            HttpStatusCode.NotFound,
            null,
            result.correlationId,
            result.date
        )
        is NotModified -> block(
            HttpStatusCode.NotModified,
            null,
            result.correlationId,
            result.date
        )
        is PartialContent -> block(
            HttpStatusCode.PartialContent,
            null,
            result.correlationId,
            result.date
        )
        is GatewayTimeout -> block(
            HttpStatusCode.GatewayTimeout,
            result.data,
            result.correlationId,
            result.date
        )
        is Unknown -> block(
            result.status,
            result.data,
            result.correlationId,
            result.date
        )
        else -> throw IllegalArgumentException("Illegal result type")
    }
