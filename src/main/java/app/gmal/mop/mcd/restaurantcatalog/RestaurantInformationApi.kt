/*
 * Fetches restaurant details over HTTP and turns the status into a Result: 200 carries the parsed
 * body and ETag, 304 carries the server's ETag, 404 gives NotFound, and any other status gives its
 * raw body. The client is set up once with JSON parsing, authentication and a user agent. Each
 * call adds conditional, language and default headers.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.http.HttpApi
import app.gmal.mop.http.defaultJsonSerializer
import app.gmal.mop.http.defaultMcdHeaders
import app.gmal.mop.http.gmalUserAgent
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

class RestaurantInformationApi(
    clientEngine: HttpClientEngine,
    override val baseUrl: Url,
    val clientId: String,
    val marketId: String,
    val languageCountryCode: String,
    val app: GmalMopApplication
) : HttpApi() {
    override val client = HttpClient(clientEngine) {
        install(JsonFeature) {
            accept(ContentType.Application.Json)
            serializer = defaultJsonSerializer
        }
        // Non-2xx statuses return normally instead of throwing, so 304 and 404 reach the status
        // mapping below.
        expectSuccess = false
        mcdAuthentication(app)
        gmalUserAgent(app, marketId, languageCountryCode)
    }

    suspend fun restaurantInformation(restaurantId: Int, cachedETag: String? = null): Result<RestaurantInformationResponse> {
        // The id is written in decimal, so 42 becomes the last segment after
        // exp/v1/restaurant/details.
        val url = buildUrl(listOf("exp", "v1", "restaurant", "details", restaurantId.toString(10)))

        val response = client.get<HttpResponse>(url) {
            // Ktor skips a null header value, so with no cached ETag the request is unconditional.
            header(HttpHeaders.IfNoneMatch, cachedETag)
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            defaultMcdHeaders(clientId, marketId)
        }

        // Failures while reading the response are reported as Error; request failures propagate.
        return try {
            when (response.status) {
                HttpStatusCode.OK -> Success(response.receive<RestaurantInformationResponse>(), response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotModified -> NotModified(eTag = response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotFound -> NotFound()
                else -> Unknown(response.status, response.receive<String>())
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an Error result.
            throw e
        } catch (e: Throwable) {
            Error(e)
        }
    }
}
