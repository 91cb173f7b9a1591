/*
 * Fetches one restaurant's details over HTTP and turns each response status into a Result variant,
 * passing ETags back and forth so callers can make conditional requests. The client is built once
 * per instance with JSON decoding, authentication and version headers, and each request adds the
 * language and ids given to the constructor.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.http.HttpApi
import app.gmal.mop.mcd.authentication.mcdAuthentication

import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url

class RestaurantInformationApi(
    clientEngine: HttpClientEngine,
    override val baseUrl: Url,
    val clientId: String,
    val marketId: String,
    val language: String,
    val app: AppConfiguration,
) : HttpApi() {


    override val client = HttpClient(clientEngine) {
        install(JsonFeature) {
            serializer = Serialization.MAIN_JSON.serializer()
        }

        // With success checks off, 304, 404 and other non-2xx responses come back as responses
        // rather than exceptions, which the status mapping below depends on.
        expectSuccess = false

        mcdAuthentication(app)

        installVersionRevision(app, marketId, language)
    }

    suspend fun restaurantInformation(
        restaurantId: Int,
        eTag: String? = null,
    ): Result<RestaurantInformationResponse, RestaurantErrorResponse> {
        return try {
            // The id is written in decimal, so 42 gives the path exp/v1/restaurant/details/42.
            val path = listOf("exp", "v1", "restaurant", "details", restaurantId.toString(10))

            val response = client.get<HttpResponse>(buildUrl(path)) {
                // A stored ETag lets the server answer 304 when the details have not changed.
                header(HttpHeaders.IfNoneMatch, eTag)
                header(HttpHeaders.AcceptLanguage, language)
                mcdHeaders(clientId, marketId)
            }

            // Any status not listed is decoded as RestaurantErrorResponse; if that body does not
            // decode, the exception falls through to the catch.
            when (response.status) {
                HttpStatusCode.OK ->
                    Success(
                        value = response.receive<RestaurantInformationResponse>(),
                        eTag = response.headers[HttpHeaders.ETag],
                    )
                HttpStatusCode.PartialContent ->
                    PartialContent(response.receive<RestaurantInformationResponse>())
                // A 304 carries no body, so only the ETag header, which may be null, is passed
                // back.
                HttpStatusCode.NotModified ->
                    NotModified(eTag = response.headers[HttpHeaders.ETag])
                HttpStatusCode.NotFound ->
                    NotFound()
                else ->
                    Unknown(response.status, response.receive<RestaurantErrorResponse>())
            }
        } catch (t: Throwable) {
            // Network failures and decoding errors both end up here, so this method returns a
            // Result instead of throwing.
            Error(t)
        }
    }
}
