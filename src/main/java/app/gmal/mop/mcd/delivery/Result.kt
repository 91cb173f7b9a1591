/*
 * Models an HTTP response as a sealed Result. asResult maps status codes to variants and decodes
 * bodies, while the helpers read the ETag, dispatch error variants to a callback, and test for
 * success.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.http.correlationId
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

public sealed class Result<out Data, out ErrorData>

suspend inline fun <reified Data: Any, reified ErrorData: Any> HttpResponse.asResult(): Result<Data, ErrorData> {
    try {
        // Only 200 and 304 keep an ETag. For 200 the third field is the ETag, whereas the error
        // variants take the date header. A 404 decodes nothing, and any other status, such as 500,
        // becomes Unknown with its decoded body.
        return when(status) {
            HttpStatusCode.OK -> Success(body(), correlationId, headers["ETag"])
            HttpStatusCode.NotModified -> NotModified(headers["ETag"], correlationId, headers["date"])
            HttpStatusCode.BadRequest -> BadRequest(body(), correlationId, headers["date"])
            HttpStatusCode.UnprocessableEntity -> UnprocessableEntity(body(), correlationId, headers["date"])
            HttpStatusCode.Forbidden -> Forbidden(body(), correlationId, headers["date"])
            HttpStatusCode.NotFound -> NotFound()
            else -> Unknown(status, body(), correlationId, headers["date"])
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        return Error(t)
    }
}

val <Data, ErrorData> Result<Data, ErrorData>.etag: String?
    get() = when (this) {
        is Success -> etag
        is NotModified -> etag
        else -> null
    }


/**
 * Accepts only the four error variants that carry data. Success, NotModified, NotFound and Error
 * throw IllegalArgumentException.
 */
inline fun <Data, ErrorData, R> handleNonSuccessfulResponseResult(result: Result<Data, ErrorData>, block: (HttpStatusCode, ErrorData, String?, String?) -> R): R =
    when (result) {
        is BadRequest -> block(HttpStatusCode.BadRequest, result.data, result.correlationId, result.date)
        is UnprocessableEntity -> block(HttpStatusCode.UnprocessableEntity, result.data, result.correlationId, result.date)
        is Forbidden -> block(HttpStatusCode.Forbidden, result.data, result.correlationId, result.date)
        is Unknown -> block(result.status, result.data, result.correlationId, result.date)
        else -> throw IllegalArgumentException("Illegal result type")
    }

fun <Data: Any, ErrorData: Any> Result<Data, ErrorData>.isSuccessOrNotModified() = this is Success || this is NotModified

fun <Data: Any, ErrorData: Any> Result<Data, ErrorData>.successOrNull(): Success<Data, ErrorData>? = this as? Success
