/*
 * Calls the wallet and payment-security endpoints of one market and turns each HTTP reply into a
 * Result value. One client is built per instance with JSON decoding, authentication, user-agent
 * and sensor-data setup, and it serves every method. Each method sends its request before its try
 * block and reads the status inside it, so a send failure reaches the caller as an exception. The
 * five methods share one status table. Statuses 200, 201 and 206 decode a typed body. Statuses
 * 304, 404 and 204 read no body. Any other status decodes a WalletErrorResponse.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.adyen.wallet.AdyenActionResultRequest
import app.gmal.mop.akamai.akamaiSensorData
import app.gmal.mop.http.EmptyJsonContent
import app.gmal.mop.http.HttpApi
import app.gmal.mop.http.defaultMcdHeaders
import app.gmal.mop.http.gmalUserAgent
import app.gmal.mop.mcd.authentication.AuthenticationType
import app.gmal.mop.mcd.authentication.mcdAuthentication
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

/**
 * Client for the wallet endpoints of one market. Every call maps the HTTP status onto the same set
 * of Result variants. Once a response is received, nothing but a cancellation is thrown.
 */
internal class WalletApi(
    clientEngine: HttpClientEngine,
    override val baseUrl: Url,
    val clientId: String,
    val marketId: String,
    val languageCountryCode: String,
    val app: GmalMopApplication
): HttpApi() {
    /**
     * Each WalletApi creates this client once and all five methods share it, so the setup in this
     * block applies to every wallet request.
     */
    override val client = HttpClient(clientEngine) {
        install(JsonFeature) {
            serializer = KotlinxSerializer(
                Json {
                    // Unknown keys in a response body are skipped rather than failing the decode,
                    // so extra server fields do not turn a Success into an Error.
                    ignoreUnknownKeys = true
                    // Parsing is strict, so malformed JSON makes receive throw, and the methods
                    // below report that as an Error result.
                    isLenient = false
                }
            )
        }
        // With this off, ktor does not throw for non-2xx statuses, so a 404 or 500 reaches the
        // when blocks below and becomes NotFound or Unknown instead of an exception.
        expectSuccess = false
        // Authentication, user agent and sensor data are configured on the client itself, so no
        // method adds them per request.
        mcdAuthentication(app, AuthenticationType.USER)
        gmalUserAgent(app, marketId, languageCountryCode)
        akamaiSensorData(app)
    }

    /**
     * Fetches the market's wallet. An ETag kept from an earlier Success or NotModified can be
     * passed back as ifNoneMatch, and a 304 answer then yields NotModified without decoding any
     * body.
     */
    suspend fun getPaymentMethods(
        ifNoneMatch: String? = null,
        storeId: Int? = null,
        requester: Requester
    ): Result<GetPaymentMethodsResponse, WalletErrorResponse> {
        // The request is sent outside the try, so a connection or timeout failure propagates to
        // the caller instead of becoming Error.
        val getResponse = client.get<HttpResponse>(buildUrl(listOf("exp", "v2", "wallet", marketId))) {
            header(HttpHeaders.IfNoneMatch, ifNoneMatch)
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            // The store is only sent along when the wallet is requested for an order
            if (storeId != null && requester == Requester.Order) {
                // Example: storeId = 42 with Requester.Order adds storeId=42 to the query. The
                // same storeId with any other requester is dropped, and a null storeId is never
                // sent.
                parameter("storeId", storeId.toString())
            }
            // defaultMcdHeaders receives clientId and marketId on each request, while
            // languageCountryCode travels separately as Accept-Language above.
            defaultMcdHeaders(clientId, marketId)
        }
        // Failures while reading the response are reported as an Error result
        return try {
            // Binding status lets the fallback branch keep the exact code inside Unknown.
            when (val status = getResponse.status) {
                HttpStatusCode.OK -> {
                    val payload = getResponse.receive<GetPaymentMethodsResponse>()
                    // Only the 200 and 304 branches keep the ETag header. The 206, 404, fallback
                    // and Error branches keep mcd-uuid and date instead, and Created keeps none of
                    // these.
                    Success(payload, getResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.PartialContent -> {
                    val payload = getResponse.receive<GetPaymentMethodsResponse>()
                    // Header lookup in ktor is case-insensitive, so "date" matches a Date header,
                    // and a missing header gives null.
                    PartialContent(payload, getResponse.headers["mcd-uuid"], getResponse.headers["date"])
                }
                HttpStatusCode.Created -> {
                    val payload = getResponse.receive<GetPaymentMethodsResponse>()
                    Created(payload)
                }
                HttpStatusCode.NotModified -> {
                    // A 304 has no body, so nothing is decoded and only the ETag is returned.
                    NotModified(getResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.NotFound -> {
                    NotFound(getResponse.headers["mcd-uuid"], getResponse.headers["date"])
                }
                HttpStatusCode.NoContent -> {
                    NoContent()
                }
                else -> {
                    // Example: a 500 with a JSON error body becomes Unknown with status 500 and
                    // the decoded payload. If that body is not a valid WalletErrorResponse,
                    // receive throws and the catch below turns it into Error.
                    val payload = getResponse.receive<WalletErrorResponse>()
                    Unknown(status, payload, getResponse.headers["mcd-uuid"], getResponse.headers["date"])
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops. Every other
            // Throwable, including Error subclasses, is caught here.
            if (e is CancellationException) throw e
            // The headers come from the response that was already received, so even a decoding
            // failure still reports mcd-uuid and date.
            Error(e, getResponse.headers["mcd-uuid"], getResponse.headers["date"])
        }
    }

    /**
     * Stores a new payment method by POSTing to the same wallet path that getPaymentMethods reads.
     * The reply is decoded as StorePaymentMethodResponse through the same status table.
     */
    suspend fun addPaymentMethod(
        request: AddPaymentMethodRequest
    ): Result<StorePaymentMethodResponse, WalletErrorResponse> {
        val postResponse = client.post<HttpResponse>(buildUrl(listOf("exp", "v2", "wallet", marketId))) {
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            // The JSON content type lets the installed JsonFeature serialize the request object
            // set as body.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            defaultMcdHeaders(clientId, marketId)
            body = request
        }
        // As in getPaymentMethods, a failure while posting is thrown, not wrapped.
        return try {
            when (val status = postResponse.status) {
                HttpStatusCode.OK -> {
                    val payload = postResponse.receive<StorePaymentMethodResponse>()
                    Success(payload, postResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.PartialContent -> {
                    val payload = postResponse.receive<StorePaymentMethodResponse>()
                    PartialContent(payload, postResponse.headers["mcd-uuid"], postResponse.headers["date"])
                }
                HttpStatusCode.Created -> {
                    val payload = postResponse.receive<StorePaymentMethodResponse>()
                    // For a 201, Created carries only the decoded body, with no ETag, mcd-uuid or
                    // date.
                    Created(payload)
                }
                HttpStatusCode.NotModified -> {
                    NotModified(postResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.NotFound -> {
                    NotFound(postResponse.headers["mcd-uuid"], postResponse.headers["date"])
                }
                HttpStatusCode.NoContent -> {
                    NoContent()
                }
                else -> {
                    val payload = postResponse.receive<WalletErrorResponse>()
                    Unknown(status, payload, postResponse.headers["mcd-uuid"], postResponse.headers["date"])
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Error(e, postResponse.headers["mcd-uuid"], postResponse.headers["date"])
        }
    }

    /**
     * Sends an Adyen action result to the market's security payment path rather than the wallet
     * path. It still decodes the same StorePaymentMethodResponse and follows the same status
     * table.
     */
    suspend fun submitAdyenActionResult(
        actionResultRequest: AdyenActionResultRequest
    ): Result<StorePaymentMethodResponse, WalletErrorResponse> {
        val postResponse = client.post<HttpResponse>(buildUrl(listOf("exp", "v2", "security", marketId, "payment"))) {
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            defaultMcdHeaders(clientId, marketId)
            // actionResultRequest is serialized as JSON by the client's JsonFeature, since the
            // content type above is JSON.
            body = actionResultRequest
        }
        return try {
            when (val status = postResponse.status) {
                HttpStatusCode.OK -> {
                    val payload = postResponse.receive<StorePaymentMethodResponse>()
                    Success(payload, postResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.PartialContent -> {
                    val payload = postResponse.receive<StorePaymentMethodResponse>()
                    PartialContent(payload, postResponse.headers["mcd-uuid"], postResponse.headers["date"])
                }
                HttpStatusCode.Created -> {
                    val payload = postResponse.receive<StorePaymentMethodResponse>()
                    Created(payload)
                }
                HttpStatusCode.NotModified -> {
                    NotModified(postResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.NotFound -> {
                    NotFound(postResponse.headers["mcd-uuid"], postResponse.headers["date"])
                }
                HttpStatusCode.NoContent -> {
                    NoContent()
                }
                else -> {
                    val payload = postResponse.receive<WalletErrorResponse>()
                    Unknown(status, payload, postResponse.headers["mcd-uuid"], postResponse.headers["date"])
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Error(e, postResponse.headers["mcd-uuid"], postResponse.headers["date"])
        }
    }

    /**
     * Updates one stored method by appending walletRefId as the path segment after marketId. It
     * uses PATCH with the updatable fields as the JSON body.
     */
    suspend fun updateStoredPaymentMethod(
        walletRefId: String,
        request: UpdatablePaymentMethod
    ): Result<StorePaymentMethodResponse, WalletErrorResponse> {
        val patchResponse = client.patch<HttpResponse>(buildUrl(listOf("exp", "v2", "wallet", marketId, walletRefId))) {
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            defaultMcdHeaders(clientId, marketId)
            body = request
        }
        return try {
            when (val status = patchResponse.status) {
                HttpStatusCode.OK -> {
                    val payload = patchResponse.receive<StorePaymentMethodResponse>()
                    Success(payload, patchResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.PartialContent -> {
                    val payload = patchResponse.receive<StorePaymentMethodResponse>()
                    PartialContent(payload, patchResponse.headers["mcd-uuid"], patchResponse.headers["date"])
                }
                HttpStatusCode.Created -> {
                    val payload = patchResponse.receive<StorePaymentMethodResponse>()
                    Created(payload)
                }
                HttpStatusCode.NotModified -> {
                    NotModified(patchResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.NotFound -> {
                    // A 404 on this path returns NotFound without reading a body, so no server
                    // error payload reaches the caller in this case.
                    NotFound(patchResponse.headers["mcd-uuid"], patchResponse.headers["date"])
                }
                HttpStatusCode.NoContent -> {
                    NoContent()
                }
                else -> {
                    val payload = patchResponse.receive<WalletErrorResponse>()
                    Unknown(status, payload, patchResponse.headers["mcd-uuid"], patchResponse.headers["date"])
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Error(e, patchResponse.headers["mcd-uuid"], patchResponse.headers["date"])
        }
    }

    /**
     * Deletes the stored method named by walletRefId at the same path the update uses. A 200, 201
     * or 206 still decodes a StorePaymentMethodResponse.
     */
    suspend fun removeStoredPaymentMethod(
        walletRefId: String
    ): Result<StorePaymentMethodResponse, WalletErrorResponse> {
        val deleteResponse = client.delete<HttpResponse>(buildUrl(listOf("exp", "v2", "wallet", marketId, walletRefId))) {
            header(HttpHeaders.AcceptLanguage, languageCountryCode)
            defaultMcdHeaders(clientId, marketId)
            // The DELETE carries EmptyJsonContent as its body. Unlike the other write calls, it
            // sets no Content-Type header here.
            body = EmptyJsonContent
        }
        return try {
            when (val status = deleteResponse.status) {
                HttpStatusCode.OK -> {
                    val payload = deleteResponse.receive<StorePaymentMethodResponse>()
                    Success(payload, deleteResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.PartialContent -> {
                    val payload = deleteResponse.receive<StorePaymentMethodResponse>()
                    PartialContent(payload, deleteResponse.headers["mcd-uuid"], deleteResponse.headers["date"])
                }
                HttpStatusCode.Created -> {
                    val payload = deleteResponse.receive<StorePaymentMethodResponse>()
                    Created(payload)
                }
                HttpStatusCode.NotModified -> {
                    NotModified(deleteResponse.headers[HttpHeaders.ETag])
                }
                HttpStatusCode.NotFound -> {
                    NotFound(deleteResponse.headers["mcd-uuid"], deleteResponse.headers["date"])
                }
                HttpStatusCode.NoContent -> {
                    // A 204 reads no body, so NoContent carries neither payload nor headers.
                    NoContent()
                }
                else -> {
                    // Any status outside the table lands here, for example a 400 or 409, and its
                    // body must decode as WalletErrorResponse or the result becomes Error.
                    val payload = deleteResponse.receive<WalletErrorResponse>()
                    Unknown(status, payload, deleteResponse.headers["mcd-uuid"], deleteResponse.headers["date"])
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Error(e, deleteResponse.headers["mcd-uuid"], deleteResponse.headers["date"])
        }
    }
}
