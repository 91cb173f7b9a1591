@file:JvmName("ResultKt")

package app.gmal.mop.mcd.order

import app.gmal.mop.http.getCorrelationId
import com.ne3
import com.qf3
import io.ktor.client.call.receive

/**
 * Maps the response and its status to the corresponding [Result]; any failure becomes an [Error] result.
 */
suspend inline fun <reified Data : Any, reified ErrorData : Any> ne3.asResult(): Result<Data, ErrorData> {
    // Any Throwable, including a body that fails to deserialize into Data or ErrorData, becomes an
    // Error result instead of propagating.
    return try {
        when (g()) {
            // qf3.g and qf3.i are handled identically; both keep the ETag.
            qf3.g -> Success(
                data = a().receive<Data>(),
                etag = headers["ETag"],
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            qf3.i -> Success(
                data = a().receive<Data>(),
                etag = headers["ETag"],
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            // PartialContent keeps its body but, unlike Success, no ETag.
            qf3.m -> PartialContent(
                data = a().receive<Data>(),
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            // NotModified and NotFound read no body at all, so an empty body is fine for them;
            // NotModified keeps only the ETag and metadata.
            qf3.s -> NotModified(
                etag = headers["ETag"],
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            // BadRequest, Conflict, GatewayTimeout and Unknown decode the body as ErrorData, not
            // Data.
            qf3.x -> BadRequest(
                data = a().receive<ErrorData>(),
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            qf3.B -> NotFound(
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            qf3.G -> Conflict(
                data = a().receive<ErrorData>(),
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            qf3.Z -> GatewayTimeout(
                data = a().receive<ErrorData>(),
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            // Unlisted statuses also become Unknown, carrying the actual status from g() so
            // callers can still branch on it.
            qf3.R -> Unknown(
                status = qf3.R,
                data = a().receive<ErrorData>(),
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
            else -> Unknown(
                status = g(),
                data = a().receive<ErrorData>(),
                correlationId = getCorrelationId(),
                date = headers["date"]
            )
        }
    } catch (t: Throwable) {
        // The correlation id and date header are read again here, so they must be readable even
        // when the body was not.
        Error(
            error = t,
            correlationId = getCorrelationId(),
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
    block: (qf3, ErrorData?, correlationId: String?, date: String?) -> R
): R =
    when (result) {
        is BadRequest -> block(
            qf3.x,
            result.data,
            result.correlationId,
            result.date
        )
        is Conflict -> block(
            qf3.G,
            result.data,
            result.correlationId,
            result.date
        )
        is NotFound -> block(
            qf3.B,
            null,
            result.correlationId,
            result.date
        )
        is NotModified -> block(
            qf3.s,
            null,
            result.correlationId,
            result.date
        )
        is PartialContent -> block(
            qf3.m,
            null,
            result.correlationId,
            result.date
        )
        is GatewayTimeout -> block(
            qf3.Z,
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
