/*
 * Fetches menu images and restaurant order-setting overrides over HTTP and turns each response
 * into a result value instead of throwing. Each public method builds a market-scoped URL and sends
 * it through getWithDefaults, then maps the status code to a case of the catalog or delivery
 * result type. 200 responses carry the parsed body and the response ETag, which a caller can pass
 * back to get 304 on the next call. Coroutine cancellation is rethrown, and any other throwable
 * raised while mapping becomes an error case.
 */
package app.gmal.mop.mcd.restaurantcatalog.api

import app.gmal.mop.http.correlationId
import app.gmal.mop.mcd.delivery.api.util.BadRequest
import app.gmal.mop.mcd.delivery.api.util.Forbidden
import app.gmal.mop.mcd.delivery.api.util.IAmATeaPot
import app.gmal.mop.mcd.delivery.api.util.UnprocessableEntity
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.restaurantcatalog.Error
import app.gmal.mop.mcd.restaurantcatalog.NotFound
import app.gmal.mop.mcd.restaurantcatalog.NotModified
import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.Unknown
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException
import app.gmal.mop.mcd.delivery.api.util.Error as DeliveryError
import app.gmal.mop.mcd.delivery.api.util.NotFound as DeliveryNotFound
import app.gmal.mop.mcd.delivery.api.util.NotModified as DeliveryNotModified
import app.gmal.mop.mcd.delivery.api.util.Result as DeliveryResult
import app.gmal.mop.mcd.delivery.api.util.Success as DeliverySuccess
import app.gmal.mop.mcd.delivery.api.util.Unknown as DeliveryUnknown

/**
 * Holds the client and per-market settings that every request reuses: marketId is put into each
 * URL path, and languageCountryCode is sent as Accept-Language on every call.
 */
class MopBffApiImpl(
    val client: HttpClient,
    val baseUrl: Url,
    val apiKey: String,
    val marketId: String,
    val languageCountryCode: String,
) : MopBffApi {

    // GET with the ETag, language header and API key every call sends.
    private suspend inline fun getWithDefaults(
        url: String,
        etag: String?,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse = client.get(url) {
        // Sending the ETag from an earlier success lets the server answer 304 Not Modified instead
        // of resending the body.
        header("If-None-Match", etag)
        header("Accept-Language", languageCountryCode)
        parameter("key", apiKey)
        // Runs after the defaults, so a caller's block can add more headers or query parameters to
        // the same request.
        block()
    }

    override suspend fun productImages(etag: String?): Result<ProductImagesResponse> {
        // marketId is lowercased in the path, so "US" requests .../markets/us/menu/images.
        val response = getWithDefaults("$baseUrl/api/mop/v1/markets/${marketId.lowercase()}/menu/images", etag)
        // The body is read inside try, so a body that fails to deserialize becomes Error instead
        // of escaping.
        return try {
            when (response.status) {
                HttpStatusCode.OK -> Success(
                    response.body<ProductImagesResponse>(),
                    response.headers["ETag"],
                )

                // A 304 has no body, so only the ETag is passed on and the caller keeps its cached
                // data.
                HttpStatusCode.NotModified -> NotModified(response.headers["ETag"])

                // 404 maps to NotFound with no payload. Any other status becomes Unknown, with the
                // body read as plain text, so it is kept even when it is not a
                // ProductImagesResponse.
                HttpStatusCode.NotFound -> NotFound()

                else -> Unknown(
                    response.status,
                    response.body<String>(),
                )
            }
        } catch (error: CancellationException) {
            // Rethrowing keeps the coroutine cancellable; the Throwable catch below would
            // otherwise turn a cancelled call into an ordinary Error.
            throw error
        } catch (error: Throwable) {
            Error(error)
        }
    }

    override suspend fun restaurantOverridesV2(
        restaurantId: Int,
        etag: String?,
    ): Result<RestaurantOrderSettingOverrideResponse> {
        val response = getWithDefaults(
            "$baseUrl/api/mop/v2/markets/${marketId.lowercase()}/restaurants/$restaurantId/ordersettingoverrides",
            etag,
        ) {
            // Version 2 also sends the language as a query parameter. For example, marketId "US"
            // and restaurantId 123 give .../v2/markets/us/restaurants/123/ordersettingoverrides
            // with key and language parameters.
            parameter("language", languageCountryCode)
        }
        return try {
            when (response.status) {
                HttpStatusCode.OK -> Success(
                    response.body<RestaurantOrderSettingOverrideResponse>(),
                    response.headers["ETag"],
                )

                HttpStatusCode.NotModified -> NotModified(response.headers["ETag"])

                HttpStatusCode.NotFound -> NotFound()

                else -> Unknown(
                    response.status,
                    response.body<String>(),
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Error(error)
        }
    }

    override suspend fun restaurantOverridesV3(
        restaurantId: String,
        date: String
    ): DeliveryResult<DeliveryOptionsOverridesResponse, ErrorResponse> {
        // Here marketId and date go into the path unchanged, and no ETag is passed.
        val response = getWithDefaults(
            "$baseUrl/api/mop/v3/markets/$marketId/restaurants/${restaurantId}/ordersettingoverrides/date/$date",
            null,
        )
        return try {
            when (response.status) {
                // Delivery results also carry the response correlation ID, and the non-success
                // cases add the response date header.
                HttpStatusCode.OK -> DeliverySuccess(
                    response.body<DeliveryOptionsOverridesResponse>(),
                    response.correlationId,
                    response.headers["ETag"],
                )

                HttpStatusCode.NotModified -> DeliveryNotModified(
                    response.headers["ETag"],
                    response.correlationId,
                    response.headers["date"],
                )

                // Statuses 400, 422, 403 and 418 all parse the body as ErrorResponse and differ
                // only in which result case they produce.
                HttpStatusCode.BadRequest -> BadRequest(
                    response.body<ErrorResponse>(),
                    response.correlationId,
                    response.headers["date"],
                )

                HttpStatusCode.UnprocessableEntity -> UnprocessableEntity(
                    response.body<ErrorResponse>(),
                    response.correlationId,
                    response.headers["date"],
                )

                HttpStatusCode.Forbidden -> Forbidden(
                    response.body<ErrorResponse>(),
                    response.correlationId,
                    response.headers["date"],
                )

                HttpStatusCode.NotFound -> DeliveryNotFound()

                HttpStatusCode.IAmATeaPot -> IAmATeaPot(
                    response.body<ErrorResponse>(),
                    response.correlationId,
                    response.headers["date"],
                )

                else -> DeliveryUnknown(
                    response.status,
                    response.body<ErrorResponse>(),
                    response.correlationId,
                    response.headers["date"],
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // Unmapped statuses also parse the body as ErrorResponse, so a body of another shape
            // throws during mapping and ends up here as DeliveryError.
            DeliveryError(error)
        }
    }
}
