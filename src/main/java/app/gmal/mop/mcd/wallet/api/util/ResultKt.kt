/*
 * Turns a Ktor HttpResponse into a Result subtype chosen by its status code, then reads values
 * back out of those results. asResult is the entry point: it parses the body as Data for 200, 201
 * and 206, and as ErrorData for 400, 422 and any unlisted status. The etag property and the two
 * handle functions then unpack the results. The JvmName sets the Java-facing class name to
 * ResultKt.
 */
@file:JvmName("ResultKt")

package app.gmal.mop.mcd.wallet.api.util

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * Both type parameters are reified so that call.body can choose a deserializer at runtime. Any
 * throw while parsing, such as from a body that does not match the type, is caught below and
 * becomes Error.
 */
suspend inline fun <reified Data : Any, reified ErrorData : Any> HttpResponse.asResult(): Result<Data, ErrorData> =
    try {
        // The mcd-uuid header is read as the correlation id; the 200, 201, 204 and 304 results do
        // not keep it.
        when (status) {
            HttpStatusCode.OK -> {
                Success(
                    data = call.body(),
                    etag = headers["ETag"],
                )
            }

            HttpStatusCode.PartialContent -> {
                PartialContent(
                    data = call.body(),
                    correlationId = headers["mcd-uuid"],
                    date = headers["date"],
                )
            }

            HttpStatusCode.BadRequest -> {
                BadRequest(
                    data = call.body<ErrorData>(),
                    correlationId = headers["mcd-uuid"],
                    date = headers["date"],
                )
            }

            HttpStatusCode.Created -> {
                Created(
                    data = call.body()
                )
            }

            // A 304 has no body to parse, so only ETag is kept; the etag property below returns it
            // just as it does for Success.
            HttpStatusCode.NotModified -> {
                NotModified(
                    etag = headers["ETag"],
                )
            }

            HttpStatusCode.NotFound -> {
                NotFound(
                    correlationId = headers["mcd-uuid"],
                    date = headers["date"],
                )
            }

            HttpStatusCode.NoContent -> {
                NoContent()
            }

            HttpStatusCode.UnprocessableEntity -> {
                UnprocessableEntity(
                    data = call.body<ErrorData>(),
                    correlationId = headers["mcd-uuid"],
                    date = headers["date"],
                )
            }

            else -> {
                // Any other status, for example 500, is still parsed as ErrorData; if that body
                // does not fit ErrorData, the throw lands in the catch and yields Error.
                Unknown(
                    status = status,
                    data = call.body<ErrorData>(),
                    correlationId = headers["mcd-uuid"],
                    date = headers["date"],
                )
            }
        }
    } catch (cause: Throwable) {
        // Headers are read from the same response even on failure, so Error still carries the
        // correlation id and date when the reply had them.
        Error<Data, ErrorData>(
            cause = cause,
            correlationId = headers["mcd-uuid"],
            date = headers["date"],
        )
    }

/**
 * Only Success and NotModified carry an ETag; every other subtype yields null.
 */
val <Data : Any, ErrorData> Result<Data, ErrorData>.etag: String?
    get() = when (this) {
        is Success -> etag
        is NotModified -> etag
        else -> null
    }

/**
 * Only Success and Created are accepted, mapped to 200 and 201. PartialContent and every other
 * subtype throw IllegalArgumentException, so callers must narrow the result before calling this.
 */
fun <Data : Any, ErrorData, R> handleSuccessfulCodes(
    result: Result<Data, ErrorData>,
    block: (status: HttpStatusCode, data: Data) -> R
): R = when (result) {
    is Success -> block(HttpStatusCode.OK, result.data)
    is Created -> block(HttpStatusCode.Created, result.data)
    else -> throw IllegalArgumentException("Illegal result type")
}

// Both validation failures are reported with the BadRequest status.
fun <Data, ErrorData : Any, R> handleValidationErrors(
    result: Result<Data, ErrorData>,
    block: (status: HttpStatusCode, error: ErrorData, correlationId: String?, date: String?) -> R,
): R = when (result) {
    is UnprocessableEntity -> block(
        HttpStatusCode.BadRequest,
        result.data,
        result.correlationId,
        result.date,
    )

    is BadRequest -> block(
        HttpStatusCode.BadRequest,
        result.data,
        result.correlationId,
        result.date,
    )

    else -> throw IllegalArgumentException("Illegal result type")
}
