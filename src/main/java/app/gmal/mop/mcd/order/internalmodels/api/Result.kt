/*
 * Maps a Ktor HttpResponse onto a sealed Result family chosen by status code. asResult decodes the
 * body as Data for success codes or as ErrorData for error codes, and attaches the correlation id
 * and date header; failures other than cancellation become Error. The etag property and
 * handleNonSuccessfulResponseResult then read those variants back for callers.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.http.correlationId
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

/**
 * Root of the response variants; Data is the payload type for success codes and ErrorData the
 * decoded error body type.
 */
sealed class Result<Data, ErrorData>

/**
 * Inline with reified types so body() can decode into Data or ErrorData at each call site; every
 * branch runs inside runCatching, so a body that fails to decode yields Error instead of throwing.
 */
suspend inline fun <reified Data : Any, reified ErrorData : Any> HttpResponse.asResult(): Result<Data, ErrorData> =
    runCatching<Result<Data, ErrorData>> {
        /**
         * Only the exact status codes listed get their own variant; for example 500 or 401 fall
         * through to Unknown, which keeps the raw status.
         */
        when (status) {
            HttpStatusCode.OK -> Success(
                data = body(),
                etag = this.headers["ETag"],
                correlationId = this.correlationId,
                date = this.headers["date"]
            )
            HttpStatusCode.Accepted -> Accepted(
                data = body(),
                etag = this.headers["ETag"],
                correlationId = this.correlationId,
                date = this.headers["date"]
            )

            HttpStatusCode.PartialContent -> PartialContent(
                data = body(),
                correlationId = this.correlationId,
                date = this.headers["date"]
            )

            // Reads no body, and neither does NotFound below, so an empty 304 or 404 response
            // cannot fail decoding.
            HttpStatusCode.NotModified -> NotModified(
                etag = this.headers["ETag"],
                correlationId = this.correlationId,
                date = this.headers["date"]
            )

            HttpStatusCode.BadRequest -> {
                BadRequest(
                    data = body<ErrorData>(),
                    correlationId = this.correlationId,
                    date = this.headers["date"]
                )
            }

            HttpStatusCode.NotFound -> NotFound(
                correlationId = this.correlationId,
                date = this.headers["date"]
            )

            HttpStatusCode.Conflict -> {
                Conflict(
                    data = body<ErrorData>(),
                    correlationId = this.correlationId,
                    etag = this.headers["ETag"],
                    date = this.headers["date"]
                )
            }

            HttpStatusCode.GatewayTimeout -> {
                GatewayTimeout(
                    data = body<ErrorData>(),
                    correlationId = this.correlationId,
                    date = this.headers["date"]
                )
            }

            HttpStatusCode.FailedDependency -> {
                FailedDependency(
                    data = body<ErrorData>(),
                    correlationId = this.correlationId,
                    date = this.headers["date"]
                )
            }

            HttpStatusCode.Forbidden -> {
                Forbidden(
                    data = body<ErrorData>(),
                    correlationId = this.correlationId,
                    date = this.headers["date"]
                )
            }

            else ->  {
                Unknown(
                    status = status,
                    data = body<ErrorData>(),
                    correlationId = this.correlationId,
                    date = this.headers["date"]
                )
            }
        }
    }.getOrElse { throwable ->
        if (throwable is CancellationException) throw throwable
        // Cancellation is rethrown above so coroutine cancellation still propagates; any other
        // failure, such as a decoding error, lands here with the response's correlation id and
        // date.
        Error(
            cause = throwable,
            correlationId = this.correlationId,
            date = this.headers["date"]
        )
    }

/**
 * Only Success and NotModified report an ETag here; every other variant gives null.
 */
val <Data, ErrorData> Result<Data, ErrorData>.etag: String?
    get() {
        return when (this) {
            is Success -> this.etag
            is NotModified -> etag
            else -> null
        }
    }

/**
 * Passes the status, error data, correlation id and date of a non-success variant to block and
 * returns its value; NotFound, NotModified and PartialContent pass null data.
 */
fun <Data, ErrorData, R> Result<Data, ErrorData>.handleNonSuccessfulResponseResult(
    block: (status: HttpStatusCode, data: ErrorData?, correlationId: String?, date: String?) -> R
): R {
    val result = this
    // Success, Accepted and Error reach the else branch and throw IllegalArgumentException, so
    // call this only after those cases are handled.
    return when (result) {
        is BadRequest -> block(HttpStatusCode.BadRequest, result.data, result.correlationId, result.date)
        is Conflict -> block(HttpStatusCode.Conflict, result.data, result.correlationId, result.date)
        is NotFound -> block(HttpStatusCode.NotFound, null, result.correlationId, result.date)
        is NotModified -> block(HttpStatusCode.NotModified, null, result.correlationId, result.date)
        is PartialContent -> block(HttpStatusCode.PartialContent, null, result.correlationId, result.date)
        is GatewayTimeout -> block(HttpStatusCode.GatewayTimeout, result.data, result.correlationId, result.date)
        is FailedDependency -> block(HttpStatusCode.FailedDependency, result.data, result.correlationId, result.date)
        is Forbidden -> block(HttpStatusCode.Forbidden, result.data, result.correlationId, result.date)
        is Unknown -> block(result.status, result.data, result.correlationId, result.date)
        else -> throw IllegalArgumentException("Illegal result type")
    }
}
