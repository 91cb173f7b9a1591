/*
 * Fetches a restaurant's details, menus and status over HTTP with a Ktor client and turns each
 * response into a Result. Each of the three calls builds a path under baseUrl, adds the shared
 * headers (including an optional ETag for conditional fetching), then maps the status: 200 becomes
 * Success with the decoded body and ETag, 304 becomes NotModified, 404 becomes NotFound, and any
 * other status becomes Unknown with the raw text. A throwable other than cancellation raised while
 * mapping or decoding becomes Error. The client is configured once at construction and shared by
 * every call.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.http.HttpApi
import app.gmal.mop.http.defaultJsonSerializer
import app.gmal.mop.http.defaultMcdHeaders
import app.gmal.mop.http.gmalUserAgent
import app.gmal.mop.mcd.authentication.AuthenticationType
import app.gmal.mop.mcd.authentication.mcdAuthentication
import app.gmal.mop.mcd.restaurantcatalog.Error
import app.gmal.mop.mcd.restaurantcatalog.NotFound
import app.gmal.mop.mcd.restaurantcatalog.NotModified
import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.Unknown

import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException

class RestaurantApi(
    clientEngine: HttpClientEngine,
    override val baseUrl: Url,
    val clientId: String,
    val marketId: String,
    val languageCountryCode: String,
    app: GmalMopApplication,
) : HttpApi() {
    /**
     * Installing JsonFeature with defaultJsonSerializer is what lets receive<T>() below parse the
     * typed response bodies.
     */
    override val client: HttpClient = HttpClient(clientEngine) {
        install(JsonFeature) {
            serializer = defaultJsonSerializer
        }
        // With expectSuccess false, Ktor does not throw on 304, 404 or other non-2xx codes, so the
        // when blocks can see and map every status themselves.
        expectSuccess = false
        // Every request from this client uses the anonymous authentication type.
        mcdAuthentication(
            application = app,
            authenticationType = AuthenticationType.ANONYMOUS,
        )
        gmalUserAgent(
            application = app,
            marketId = marketId,
            languageCountryCode = languageCountryCode,
        )
    }

    suspend fun details(
        restaurantId: Int,
        etag: String? = null,
    ): Result<RestaurantDetailsResponse> {
        // The request is sent before the try block, so the try covers only status mapping and body
        // reading.
        val response = client.get<HttpResponse>(
            buildUrl(listOf("exp", "v1", "menu", "gmal", "restaurants", "$restaurantId", "details")),
        ) {
            applyDefaultHeaders(etag = etag)
        }

        return try {
            when (response.status) {
                HttpStatusCode.OK -> Success(
                    body = response.receive<RestaurantDetailsResponse>(),
                    etag = response.headers[HttpHeaders.ETag],
                )

                // A 304 has no body to decode; the ETag header, which may be null, is handed back
                // so the caller can keep its cached copy.
                HttpStatusCode.NotModified -> NotModified(response.headers[HttpHeaders.ETag])

                HttpStatusCode.NotFound -> NotFound()

                else -> Unknown(
                    statusCode = response.status,
                    body = response.receive<String>(),
                )
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation keeps propagating instead of
            // being reported as an Error result.
            throw exception
        } catch (exception: Throwable) {
            // Any other throwable, such as a body that fails to deserialize into the expected
            // type, is returned as an Error value.
            Error(exception)
        }
    }

    /**
     * Same flow as details, plus an optional channels query parameter.
     */
    suspend fun menus(
        restaurantId: Int,
        channels: String?,
        etag: String? = null,
    ): Result<RestaurantMenusResponse> {
        val response = client.get<HttpResponse>(
            buildUrl(listOf("exp", "v1", "menu", "gmal", "restaurants", "$restaurantId", "menus")),
        ) {
            applyDefaultHeaders(etag = etag)
            // Ktor skips a null parameter value, so a null channels sends no channels query
            // parameter at all.
            parameter("channels", channels)
        }

        return try {
            when (response.status) {
                HttpStatusCode.OK -> Success(
                    body = response.receive<RestaurantMenusResponse>(),
                    etag = response.headers[HttpHeaders.ETag],
                )

                HttpStatusCode.NotModified -> NotModified(response.headers[HttpHeaders.ETag])

                HttpStatusCode.NotFound -> NotFound()

                else -> Unknown(
                    statusCode = response.status,
                    body = response.receive<String>(),
                )
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Error(exception)
        }
    }

    /**
     * Same flow as details, but for the status path segment and RestaurantStatusResponse.
     */
    suspend fun status(
        restaurantId: Int,
        etag: String? = null,
    ): Result<RestaurantStatusResponse> {
        val response = client.get<HttpResponse>(
            buildUrl(listOf("exp", "v1", "menu", "gmal", "restaurants", "$restaurantId", "status")),
        ) {
            applyDefaultHeaders(etag = etag)
        }

        return try {
            when (response.status) {
                HttpStatusCode.OK -> Success(
                    body = response.receive<RestaurantStatusResponse>(),
                    etag = response.headers[HttpHeaders.ETag],
                )

                HttpStatusCode.NotModified -> NotModified(response.headers[HttpHeaders.ETag])

                HttpStatusCode.NotFound -> NotFound()

                else -> Unknown(
                    statusCode = response.status,
                    body = response.receive<String>(),
                )
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Error(exception)
        }
    }

    /**
     * Ktor appends no header for a null value, so without an etag no If-None-Match is sent and a
     * 200 with a full body is expected; with a stored etag the server may answer 304.
     */
    private fun HttpRequestBuilder.applyDefaultHeaders(etag: String? = null) {
        header(HttpHeaders.IfNoneMatch, etag)
        header(HttpHeaders.AcceptLanguage, languageCountryCode)
        defaultMcdHeaders(
            clientId = clientId,
            marketId = marketId,
        )
    }
}
