/*
 * Sends a delivery options request as a JSON POST through Ktor and turns the HTTP reply into one
 * case of the Result hierarchy. The request is sent before the guarded block. The status code then
 * picks the case. A 200 decodes a DeliveryOptionResponse and keeps the ETag. A 304 keeps the ETag
 * and date without reading a body. Several error codes decode an ErrorResponse and keep the date
 * header, while a 404 carries nothing. Any unlisted status falls to Unknown, which also records
 * the status itself.
 */
package app.gmal.mop.mcd.delivery.api

import app.gmal.mop.http.correlationId
import app.gmal.mop.mcd.delivery.api.util.BadRequest
import app.gmal.mop.mcd.delivery.api.util.Forbidden
import app.gmal.mop.mcd.delivery.api.util.IAmATeaPot
import app.gmal.mop.mcd.delivery.api.util.NotFound
import app.gmal.mop.mcd.delivery.api.util.NotModified
import app.gmal.mop.mcd.delivery.api.util.Result
import app.gmal.mop.mcd.delivery.api.util.Success
import app.gmal.mop.mcd.delivery.api.util.Unknown
import app.gmal.mop.mcd.delivery.api.util.UnprocessableEntity
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of the DeliveryApi interface.
 *
 * It uses the Ktor HTTP client to fetch delivery options and maps the
 * HTTP responses to the `Result` types.
 *
 * @property client The HttpClient instance used for making network requests.
 * @property baseUrl The base URL for the API endpoints, used to construct request URLs.
 * @property clientId The client ID.
 * @property marketId The market ID.
 * @property languageCountryCode The language code sent as the Accept-Language header.
 */
class DeliveryApiImpl(
    val client: HttpClient,
    val baseUrl: Url,
    val clientId: String,
    val marketId: String,
    val languageCountryCode: String
) : DeliveryApi {

    override suspend fun deliveryOptions(data: DeliveryOptionRequest): Result<DeliveryOptionResponse, ErrorResponse> {
        // The endpoint is the fixed delivery options path appended to the string form of baseUrl.
        val response = client.post("$baseUrl/orch-gmal/api/v1/delivery/options") {
            header("Accept-Language", languageCountryCode)
            header("Content-Type", ContentType.Application.Json)
            setBody(data)
        }

        // Only the response handling is guarded; request failures propagate to the caller
        return try {
            // Each branch reads the body at most once. A body that cannot be decoded into the
            // expected type throws here and is caught below as Error.
            when (response.status) {
                HttpStatusCode.OK -> {
                    Success(
                        data = response.body<DeliveryOptionResponse>(),
                        correlationId = response.correlationId,
                        etag = response.headers["ETag"]
                    )
                }

                // A 304 reply has no body to decode, so only the ETag and date headers are carried
                // along with the correlation id.
                HttpStatusCode.NotModified -> {
                    NotModified(
                        etag = response.headers["ETag"],
                        correlationId = response.correlationId,
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.BadRequest -> {
                    BadRequest(
                        data = response.body<ErrorResponse>(),
                        correlationId = response.correlationId,
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.UnprocessableEntity -> {
                    UnprocessableEntity(
                        data = response.body<ErrorResponse>(),
                        correlationId = response.correlationId,
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.Forbidden -> {
                    Forbidden(
                        data = response.body<ErrorResponse>(),
                        correlationId = response.correlationId,
                        date = response.headers["date"]
                    )
                }

                // Unlike the other error cases, a 404 keeps no body, correlation id or date.
                HttpStatusCode.NotFound -> {
                    NotFound()
                }

                HttpStatusCode.IAmATeaPot -> {
                    IAmATeaPot(
                        data = response.body<ErrorResponse>(),
                        correlationId = response.correlationId,
                        date = response.headers["date"]
                    )
                }

                else -> {
                    // Any other status, including other 2xx and all 5xx codes, still tries to
                    // decode an ErrorResponse. If that decoding fails, the result becomes Error
                    // instead of Unknown.
                    Unknown(
                        status = response.status,
                        data = response.body<ErrorResponse>(),
                        correlationId = response.correlationId,
                        date = response.headers["date"]
                    )
                }
            }
        } catch (e: CancellationException) {
            // This is rethrown so that cancelling the calling coroutine stops it, rather than
            // being swallowed by the catch-all below and reported as an Error result.
            throw e
        } catch (e: Throwable) {
            // The fully qualified name avoids a clash with the auto-imported kotlin.Error. It
            // wraps any other failure raised while reading the response.
            app.gmal.mop.mcd.delivery.api.util.Error(e)
        }
    }
}
