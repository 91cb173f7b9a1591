/*
 * Fetches a restaurant's details, menus and status from a catalog service over HTTP GET, and turns
 * each reply into the shared Result type. Each method builds its URL from the stored base URL plus
 * a path containing the restaurant id. It adds an optional If-None-Match header and an
 * Accept-Language header, executes the request with the injected client, then picks a Result
 * subtype by status code. All three methods read the same three fields, which are set once in the
 * constructor, and keep no state between calls.
 */
package app.gmal.mop.mcd.restaurantcatalog.api

import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.parameter
import io.ktor.client.request.url

public class RestaurantApiImpl(
    client: io.ktor.client.HttpClient,
    baseUrl: io.ktor.http.Url,
    languageCountryCode: kotlin.String
) : RestaurantApi {
    /**
     * Supplied by the caller and used for every request. Its configured content negotiation
     * determines how response bodies are deserialized.
     */
    private val httpClient: io.ktor.client.HttpClient

    private val baseUrl: io.ktor.http.Url

    private val languageCountryCode: kotlin.String

    init {
        this.httpClient = client
        this.baseUrl = baseUrl
        this.languageCountryCode = languageCountryCode
    }

    @kotlin.Suppress("ReplaceGetOrSet", "ReplaceArrayOfWithLiteral")
    override suspend fun details(restaurantId: kotlin.Int, etag: kotlin.String?): app.gmal.mop.mcd.restaurantcatalog.Result<app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse> {
        val builder = io.ktor.client.request.HttpRequestBuilder().apply {
            // The path is appended to the base URL's string form, so restaurantId 42 yields the
            // base URL followed by /exp/v1/menu/gmal/restaurants/42/details.
            url(baseUrl.toString() + ("/exp/v1/menu/gmal/restaurants/$restaurantId/details"))
            // Ktor's header() skips null values, so a null etag sends an unconditional request and
            // the server should answer 200 rather than 304.
            header("If-None-Match", etag)
            header("Accept-Language", languageCountryCode)
        }
        // Execution sits outside the try below, so failures while sending the request reach the
        // caller as exceptions instead of an Error result.
        val response = httpClient.prepareRequest(builder.apply { method = io.ktor.http.HttpMethod.Get }).execute()

        try {
            return when (response.status) {
                // The cast throws if the body deserializes to null, and the catch below turns that
                // into Error. The reply's ETag is returned so the caller can pass it as etag on
                // the next call.
                io.ktor.http.HttpStatusCode.OK -> app.gmal.mop.mcd.restaurantcatalog.Success(response.call.bodyNullable(io.ktor.util.reflect.typeInfo<app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse>()) as app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse, response.headers["ETag"])
                // A 304 carries no body, so only the ETag is kept and the caller reuses what it
                // already holds.
                io.ktor.http.HttpStatusCode.NotModified -> app.gmal.mop.mcd.restaurantcatalog.NotModified(response.headers["ETag"])
                io.ktor.http.HttpStatusCode.NotFound -> app.gmal.mop.mcd.restaurantcatalog.NotFound()
                else -> app.gmal.mop.mcd.restaurantcatalog.Unknown(response.status, response.call.bodyNullable(io.ktor.util.reflect.typeInfo<kotlin.String>()) as kotlin.String)
            }
        } catch (exception: kotlin.coroutines.cancellation.CancellationException) {
            // Cancellation is rethrown, and must be caught before Throwable, so a cancelled
            // coroutine stops instead of returning Error.
            throw exception
        } catch (exception: kotlin.Throwable) {
            // Any other failure here, such as a deserialization error, becomes an Error value
            // rather than an exception.
            return app.gmal.mop.mcd.restaurantcatalog.Error(exception)
        }
    }

    @kotlin.Suppress("ReplaceGetOrSet", "ReplaceArrayOfWithLiteral")
    override suspend fun menus(restaurantId: kotlin.Int, channel: kotlin.String?, etag: kotlin.String?): app.gmal.mop.mcd.restaurantcatalog.Result<app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse> {
        val builder = io.ktor.client.request.HttpRequestBuilder().apply {
            url(baseUrl.toString() + ("/exp/v1/menu/gmal/restaurants/$restaurantId/menus"))
            header("If-None-Match", etag)
            header("Accept-Language", languageCountryCode)
            // A null channel leaves out the query parameter, while channel "A" adds ?channels=A to
            // the URL.
            parameter("channels", channel)
        }
        val response = httpClient.prepareRequest(builder.apply { method = io.ktor.http.HttpMethod.Get }).execute()

        try {
            return when (response.status) {
                // Uses the same status-to-Result mapping as details, but deserializes a
                // RestaurantMenusResponse.
                io.ktor.http.HttpStatusCode.OK -> app.gmal.mop.mcd.restaurantcatalog.Success(response.call.bodyNullable(io.ktor.util.reflect.typeInfo<app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse>()) as app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse, response.headers["ETag"])
                io.ktor.http.HttpStatusCode.NotModified -> app.gmal.mop.mcd.restaurantcatalog.NotModified(response.headers["ETag"])
                io.ktor.http.HttpStatusCode.NotFound -> app.gmal.mop.mcd.restaurantcatalog.NotFound()
                else -> app.gmal.mop.mcd.restaurantcatalog.Unknown(response.status, response.call.bodyNullable(io.ktor.util.reflect.typeInfo<kotlin.String>()) as kotlin.String)
            }
        } catch (exception: kotlin.coroutines.cancellation.CancellationException) {
            throw exception
        } catch (exception: kotlin.Throwable) {
            return app.gmal.mop.mcd.restaurantcatalog.Error(exception)
        }
    }

    @kotlin.Suppress("ReplaceGetOrSet", "ReplaceArrayOfWithLiteral")
    override suspend fun status(restaurantId: kotlin.Int, etag: kotlin.String?): app.gmal.mop.mcd.restaurantcatalog.Result<app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse> {
        val builder = io.ktor.client.request.HttpRequestBuilder().apply {
            url(baseUrl.toString() + ("/exp/v1/menu/gmal/restaurants/$restaurantId/status"))
            header("If-None-Match", etag)
            header("Accept-Language", languageCountryCode)
        }
        val response = httpClient.prepareRequest(builder.apply { method = io.ktor.http.HttpMethod.Get }).execute()

        try {
            return when (response.status) {
                // Follows the same mapping again for a RestaurantStatusResponse, so changes to
                // status handling must be made in all three methods.
                io.ktor.http.HttpStatusCode.OK -> app.gmal.mop.mcd.restaurantcatalog.Success(response.call.bodyNullable(io.ktor.util.reflect.typeInfo<app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse>()) as app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse, response.headers["ETag"])
                io.ktor.http.HttpStatusCode.NotModified -> app.gmal.mop.mcd.restaurantcatalog.NotModified(response.headers["ETag"])
                io.ktor.http.HttpStatusCode.NotFound -> app.gmal.mop.mcd.restaurantcatalog.NotFound()
                else -> app.gmal.mop.mcd.restaurantcatalog.Unknown(response.status, response.call.bodyNullable(io.ktor.util.reflect.typeInfo<kotlin.String>()) as kotlin.String)
            }
        } catch (exception: kotlin.coroutines.cancellation.CancellationException) {
            throw exception
        } catch (exception: kotlin.Throwable) {
            return app.gmal.mop.mcd.restaurantcatalog.Error(exception)
        }
    }
}
