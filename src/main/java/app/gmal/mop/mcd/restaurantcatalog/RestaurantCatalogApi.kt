/*
 * Fetches three catalog resources over HTTP: a market's configuration catalogs, its menu
 * categories and one store's catalog. One Ktor client per instance carries JSON decoding,
 * anonymous authentication and the user agent. Each method builds a GET from path segments with
 * conditional and language headers, then maps the status code to a `Result`. Callers can pass the
 * ETag from an earlier `Success` or `NotModified` back as `ifNoneMatch` so the server can answer
 * 304 instead of resending the body.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.http.HttpApi
import app.gmal.mop.http.defaultJsonSerializer
import app.gmal.mop.http.defaultMcdHeaders
import app.gmal.mop.http.gmalUserAgent
import app.gmal.mop.mcd.authentication.AuthenticationType
import app.gmal.mop.mcd.authentication.mcdAuthentication

import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException

class RestaurantCatalogApi(
    clientEngine: HttpClientEngine,
    override val baseUrl: Url,
    val clientId: String,
    val marketId: String,
    val languageCountryCode: String,
    val app: GmalMopApplication
) : HttpApi() {
    /**
     * The client is built once per instance, so every request from the three methods shares the
     * same plugins and settings.
     */
    override val client: HttpClient = HttpClient(clientEngine) {
        install(JsonFeature) {
            accept(ContentType.Application.Json)
            serializer = defaultJsonSerializer
        }

        // With this off, Ktor does not throw on non-2xx statuses, so 304, 404 and other codes
        // reach the `when` below as ordinary responses.
        expectSuccess = false

        mcdAuthentication(app = app, AuthenticationType.ANONYMOUS)
        gmalUserAgent(app, marketId, languageCountryCode)
    }

    suspend fun marketCatalogs(ifNoneMatch: String? = null): Result<MarketCatalogsResponse> {
        val response = client.get<HttpResponse>(buildUrl(listOf("exp", "v1", "market", "configuration", marketId))) {
            // Ktor skips a header whose value is null, so with the default `ifNoneMatch` the
            // request is unconditional.
            header(HttpHeaders.IfNoneMatch, ifNoneMatch)
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            defaultMcdHeaders(clientId, marketId)
        }
        // Only the status mapping and body reading are guarded; an exception thrown by `get`
        // itself propagates to the caller.
        return try {
            // 200 decodes the typed body, 304 carries no body, and any status other than 200, 304
            // or 404 becomes `Unknown` with the raw body text. The ETag is null when the header is
            // absent.
            when (response.status) {
                HttpStatusCode.OK -> Success(response.receive<MarketCatalogsResponse>(), response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotModified -> NotModified(response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotFound -> NotFound()
                else -> Unknown(response.status, response.receive<String>())
            }
        } catch (t: CancellationException) {
            // Without this rethrow, the `Throwable` catch would turn coroutine cancellation into
            // an `Error` result.
            throw t
        } catch (t: Throwable) {
            Error(t)
        }
    }

    /**
     * Works like `marketCatalogs`; only the path and the decoded type differ.
     */
    suspend fun menuCategories(ifNoneMatch: String? = null): Result<MenuCategoriesResponse> {
        val response = client.get<HttpResponse>(buildUrl(listOf("exp", "v1", "menu", marketId, "category"))) {
            header(HttpHeaders.IfNoneMatch, ifNoneMatch)
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            defaultMcdHeaders(clientId, marketId)
        }
        return try {
            when (response.status) {
                HttpStatusCode.OK -> Success(response.receive<MenuCategoriesResponse>(), response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotModified -> NotModified(response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotFound -> NotFound()
                else -> Unknown(response.status, response.receive<String>())
            }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            Error(t)
        }
    }

    suspend fun restaurantCatalog(storeId: Int, ifNoneMatch: String? = null): Result<RestaurantCatalogResponse> {
        // `storeId` is written in base 10, so 1234 becomes the last segment "1234".
        val response = client.get<HttpResponse>(buildUrl(listOf("exp", "v1", "menu", "catalog", marketId, storeId.toString(10)))) {
            header(HttpHeaders.IfNoneMatch, ifNoneMatch)
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            defaultMcdHeaders(clientId, marketId)
        }
        return try {
            when (response.status) {
                HttpStatusCode.OK -> Success(response.receive<RestaurantCatalogResponse>(), response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotModified -> NotModified(response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotFound -> NotFound()
                else -> Unknown(response.status, response.receive<String>())
            }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            Error(t)
        }
    }
}
