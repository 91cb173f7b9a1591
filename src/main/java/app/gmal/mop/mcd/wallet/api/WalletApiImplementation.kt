/*
 * Sends wallet requests to a remote service over Ktor and turns each HTTP reply into a typed
 * Result. Every public call builds its URL from baseUrl(), apiVersion() and mdm() and sends
 * Accept-Language from language(). It then logs the sent correlation id and a short method, path
 * and status line to Crashlytics, and maps the status code to one Result subtype. The config
 * lookups and the send itself run before the try, so their exceptions reach the caller, while
 * failures in reading a body become Error. All six calls share one status table and differ only in
 * path, HTTP method, request body and success payload type.
 */
package app.gmal.mop.mcd.wallet.api

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.datasources.WalletRemoteConfigDataSource
import app.gmal.mop.http.EmptyJsonContent
import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.mcd.wallet.api.util.BadRequest
import app.gmal.mop.mcd.wallet.api.util.Created
import app.gmal.mop.mcd.wallet.api.util.Error
import app.gmal.mop.mcd.wallet.api.util.NoContent
import app.gmal.mop.mcd.wallet.api.util.NotFound
import app.gmal.mop.mcd.wallet.api.util.NotModified
import app.gmal.mop.mcd.wallet.api.util.PartialContent
import app.gmal.mop.mcd.wallet.api.util.Result
import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.api.util.Unknown
import app.gmal.mop.mcd.wallet.api.util.UnprocessableEntity
import app.gmal.mop.mcd.wallet.clientmodels.Requester
import app.gmal.mop.mcd.wallet.clientmodels.UpdatablePaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.internalmodels.MastercardSessionRequest
import app.gmal.mop.mcd.wallet.internalmodels.MastercardSessionResponse
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

import com.ralnotra.lib.analytics.Crashlytics

import kotlin.coroutines.cancellation.CancellationException

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

/**
 * Keeps no mutable state of its own. apiVersion(), mdm(), baseUrl() and language() read the
 * injected config objects again on every call, so a change in remote config or MopApiConfig takes
 * effect on the next request.
 */
class WalletApiImplementation(
    val client: HttpClient,
    val mopApiConfig: MopApiConfig,
    val walletRemoteConfig: WalletRemoteConfigDataSource,
    val crashlytics: Crashlytics) : WalletApi {
    /**
     * Stores a new payment method by POSTing the request as JSON to the wallet root path, for
     * example <base>/exp/v3/wallet/<marketId> when version three is enabled. getPaymentMethods
     * uses the same URL with GET, so only the HTTP method tells the two calls apart.
     */
    override suspend fun addPaymentMethod(paymentMethod: StorePaymentMethodRequest):
            Result<StorePaymentMethodResponse, WalletErrorResponse> {
        // The URL is built before anything is sent. A null apiBaseUrl or marketId makes
        // requireNotNull throw IllegalArgumentException here, outside the try below, so it never
        // becomes an Error result.
        val url =
            baseUrl() + "/exp/${apiVersion()}/wallet/${mdm()}"

        val response = client.post {
            method = HttpMethod.Post
            url(url)

            // language() also throws when sesLanguage is null, which stops the call before the
            // request leaves the client.
            header(HttpHeaders.AcceptLanguage, language())
            // The Content-Type is set explicitly so the payload is sent as JSON.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(paymentMethod)

        }
        // Reads the correlation id from the headers of the request that was sent, not from the
        // response. The id the service returns is taken later from the response's mcd-uuid header.
        logCorrelationId(response.request.headers)
        // Logs only the path after the base URL plus the status. For example, "POST:
        // exp/v3/wallet/<marketId> 201 Created", since HttpStatusCode prints its code and
        // description.
        crashlytics.log("POST: exp/${apiVersion()}/wallet/${mdm()} ${response.status}")

        // The try covers only status mapping and body decoding. A body that does not match the
        // expected type, such as an HTML page sent with a 500, makes body<...>() throw, and the
        // call returns Error instead.
        return try {
            when (response.status) {
                // Together with 304, 200 is one of only two branches that keep the ETag header. It
                // is null when the server omits it.
                HttpStatusCode.OK -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    Success(
                        data = body,
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                // 206 still decodes the success type and adds the mcd-uuid and date response
                // headers for tracing. Either header is null when absent.
                HttpStatusCode.PartialContent -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    PartialContent(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                // A client error decodes the service's WalletErrorResponse rather than the success
                // type.
                HttpStatusCode.BadRequest -> {
                    val body = response.body<WalletErrorResponse>()
                    BadRequest(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                // 201 keeps only the decoded body, with no ETag, correlation id or date attached.
                HttpStatusCode.Created -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    Created(
                        data = body,
                    )
                }

                // 304 reads no body, because a Not Modified reply carries none. Only the ETag
                // header is returned.
                HttpStatusCode.NotModified -> {
                    NotModified(
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                // 404 reads no body and returns only the tracing headers.
                HttpStatusCode.NotFound -> {
                    NotFound(
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                // 204 carries nothing, not even tracing headers.
                HttpStatusCode.NoContent -> {
                    NoContent()
                }

                // 422 is decoded the same way as 400, as a WalletErrorResponse with tracing
                // headers.
                HttpStatusCode.UnprocessableEntity -> {
                    val body = response.body<WalletErrorResponse>()
                    UnprocessableEntity(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                else -> {
                    // Any other status, for example 401 or 503, keeps the raw status next to an
                    // error body. If that body is not a WalletErrorResponse, the decode throws and
                    // the catch returns Error.
                    val body = response.body<WalletErrorResponse>()
                    Unknown(
                        status = response.status,
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine actually stops. Wrapping it in Error would
            // let a cancelled caller carry on as if the request had simply failed.
            if (t is CancellationException) throw t
            // The response is still in scope here, so the tracing headers are attached even when
            // decoding failed.
            Error(
                cause = t,
                correlationId = response.headers["mcd-uuid"],
                date = response.headers["date"]
            )
        }
    }

    /**
     * Chooses the version path segment on every call: "v2" when remote config reports version
     * three disabled, otherwise "v3". Every path built here uses it, including the security path.
     */
    fun apiVersion(): String {
        return if (walletRemoteConfig.isWalletMsApiVersionThreeDisabled()) "v2" else "v3"
    }

    /**
     * Market id used as the fixed path segment after wallet or security. requireNotNull throws
     * IllegalArgumentException with the given message when it is null.
     */
    fun mdm(): String = requireNotNull(mopApiConfig.marketId) {
        "Missing required marketId"
    }

    /**
     * The base URL is joined to "/exp/..." by plain string concatenation. A trailing slash on the
     * configured value therefore yields "//exp" in the final URL.
     */
    fun baseUrl(): String = requireNotNull(mopApiConfig.apiBaseUrl) {
        "Missing required walletApiBaseUrl"
    }

    /**
     * Supplies the Accept-Language value for every request. A null config value throws before
     * sending.
     */
    fun language(): String = requireNotNull(mopApiConfig.sesLanguage) {
        "Missing required language"
    }

    /**
     * Writes a log line only when the mcd-correlation-id header is present. Without it, nothing is
     * logged.
     */
    fun logCorrelationId(headers: Headers) {
        headers["mcd-correlation-id"]?.let {
            crashlytics.log("Latest correlation id: $it")
        }
    }

    /**
     * Fetches the stored payment methods with GET on the wallet root path. The etag makes the
     * request conditional, and restaurantId narrows the query only when ordering.
     */
    override suspend fun getPaymentMethods(
        etag: String?,
        restaurantId: Int?,
        requester: Requester?
    ): Result<GetPaymentMethodsResponse, WalletErrorResponse> {
        // Both conditions must hold. restaurantId 42 with Requester.Order adds storeId=42, while
        // 42 with any other requester, or Order with a null id, sends no storeId.
        val shouldAddStoreId = restaurantId != null && requester == Requester.Order
        val url = baseUrl() + "/exp/${apiVersion()}/wallet/${mdm()}"

        val response = client.get {
            url(url)

            // Ktor's header helper skips null values. With no etag, no If-None-Match is sent and
            // the fetch is unconditional.
            header(HttpHeaders.IfNoneMatch, etag)
            header(HttpHeaders.AcceptLanguage, language())
            if (shouldAddStoreId) {
                // restaurantId is non-null here because shouldAddStoreId checked it. toString
                // gives its decimal form, such as "42".
                parameter("storeId", restaurantId.toString())
            }
        }
        logCorrelationId(response.request.headers)
        // The query is rebuilt only for the log, because the parameter goes through the builder
        // and not into url. A logged line looks like "GET: exp/v3/wallet/<marketId>?storeId=42 200
        // OK".
        val maybeStoreId = if (shouldAddStoreId) "?storeId=$restaurantId" else ""
        crashlytics.log("GET: exp/${apiVersion()}/wallet/${mdm()}$maybeStoreId ${response.status}")

        return try {
            when (response.status) {
                // The ETag kept on 200 is the value a later call can pass as etag to make the
                // request conditional.
                HttpStatusCode.OK -> {
                    val body = response.body<GetPaymentMethodsResponse>()
                    Success(
                        data = body,
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.PartialContent -> {
                    val body = response.body<GetPaymentMethodsResponse>()
                    PartialContent(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.BadRequest -> {
                    val body = response.body<WalletErrorResponse>()
                    BadRequest(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.Created -> {
                    val body = response.body<GetPaymentMethodsResponse>()
                    Created(
                        data = body,
                    )
                }

                // 304 is the reply when the sent etag still matches. The caller gets the etag back
                // and no fresh list.
                HttpStatusCode.NotModified -> {
                    NotModified(
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.NotFound -> {
                    NotFound(
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.NoContent -> {
                    NoContent()
                }

                HttpStatusCode.UnprocessableEntity -> {
                    val body = response.body<WalletErrorResponse>()
                    UnprocessableEntity(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                else -> {
                    // As in every call, an unexpected status with a body that is not a
                    // WalletErrorResponse ends in Error, not Unknown.
                    val body = response.body<WalletErrorResponse>()
                    Unknown(
                        status = response.status,
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }
            }
        } catch (t: Throwable) {
            // Only non-cancellation failures are turned into Error results.
            if (t is CancellationException) throw t
            Error(
                cause = t,
                correlationId = response.headers["mcd-uuid"],
                date = response.headers["date"]
            )
        }
    }

    /**
     * POSTs the session payload to the wallet path with a "/session" suffix. Success statuses
     * decode MastercardSessionResponse through the same status table as the other calls.
     */
    override suspend fun mastercardSession(payload: MastercardSessionRequest): Result<MastercardSessionResponse, WalletErrorResponse> {
        val url =
            baseUrl() + "/exp/${apiVersion()}/wallet/${mdm()}/session"

        val response = client.post {
            method = HttpMethod.Post
            url(url)

            header(HttpHeaders.AcceptLanguage, language())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(payload)

        }
        logCorrelationId(response.request.headers)
        // The log path mirrors the request path, including the "/session" suffix, but drops the
        // base URL.
        crashlytics.log("POST: exp/${apiVersion()}/wallet/${mdm()}/session ${response.status}")

        return try {
            when (response.status) {
                HttpStatusCode.OK -> {
                    val body = response.body<MastercardSessionResponse>()
                    Success(
                        data = body,
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.PartialContent -> {
                    val body = response.body<MastercardSessionResponse>()
                    PartialContent(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.BadRequest -> {
                    val body = response.body<WalletErrorResponse>()
                    BadRequest(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.Created -> {
                    val body = response.body<MastercardSessionResponse>()
                    Created(
                        data = body,
                    )
                }

                HttpStatusCode.NotModified -> {
                    NotModified(
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.NotFound -> {
                    NotFound(
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.NoContent -> {
                    NoContent()
                }

                HttpStatusCode.UnprocessableEntity -> {
                    val body = response.body<WalletErrorResponse>()
                    UnprocessableEntity(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                else -> {
                    // An error status here yields Unknown with a WalletErrorResponse, just as for
                    // the wallet writes.
                    val body = response.body<WalletErrorResponse>()
                    Unknown(
                        status = response.status,
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Error(
                cause = t,
                correlationId = response.headers["mcd-uuid"],
                date = response.headers["date"]
            )
        }
    }

    /**
     * Deletes one stored payment method by appending its id to the wallet path as raw text.
     * Characters such as "/" or "?" in the id would therefore change the path or start a query.
     */
    override suspend fun removeStoredPaymentMethod(storedPaymentMethodId: String): Result<StorePaymentMethodResponse, WalletErrorResponse> {
        val url =
            baseUrl() + "/exp/${apiVersion()}/wallet/${mdm()}" + "/$storedPaymentMethodId"

        val response = client.delete {
            method = HttpMethod.Delete
            url(url)

            header(HttpHeaders.AcceptLanguage, language())

            // Attaches EmptyJsonContent as the body. Unlike the POST and PATCH calls, no
            // Content-Type header is set here.
            val body = EmptyJsonContent
            this.setBody(body)
        }
        logCorrelationId(response.request.headers)
        // The id is written as "{redacted}", so stored payment method ids do not appear in the
        // crash log.
        crashlytics.log("DELETE: exp/${apiVersion()}/wallet/${mdm()}/{redacted} ${response.status}")

        return try {
            when (response.status) {
                // A successful delete with 200 still decodes a StorePaymentMethodResponse. A 204
                // reply maps to NoContent instead, with nothing to decode.
                HttpStatusCode.OK -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    Success(
                        data = body,
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.PartialContent -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    PartialContent(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.BadRequest -> {
                    val body = response.body<WalletErrorResponse>()
                    BadRequest(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.Created -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    Created(
                        data = body,
                    )
                }

                HttpStatusCode.NotModified -> {
                    NotModified(
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.NotFound -> {
                    NotFound(
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.NoContent -> {
                    NoContent()
                }

                HttpStatusCode.UnprocessableEntity -> {
                    val body = response.body<WalletErrorResponse>()
                    UnprocessableEntity(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                else -> {
                    val body = response.body<WalletErrorResponse>()
                    Unknown(
                        status = response.status,
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Error(
                cause = t,
                correlationId = response.headers["mcd-uuid"],
                date = response.headers["date"]
            )
        }
    }

    /**
     * Posts a payment action result to the security path rather than the wallet path, for example
     * <base>/exp/v3/security/<marketId>/payment. The reply is still read as
     * StorePaymentMethodResponse, like the wallet writes.
     */
    override suspend fun submitPaymentActionResult(payload: PaymentActionResultRequest): Result<StorePaymentMethodResponse, WalletErrorResponse> {
        val url =
            baseUrl() + "/exp/${apiVersion()}/security/${mdm()}/payment"

        val response = client.post {
            method = HttpMethod.Post
            url(url)

            header(HttpHeaders.AcceptLanguage, language())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // Serialize the body with the payload's own type information
            setBody(payload, payload.typeInformation)

        }
        logCorrelationId(response.request.headers)
        // Unlike the delete and patch logs, this path has no id to mask, so it is logged in full
        // after the base URL.
        crashlytics.log("POST: exp/${apiVersion()}/security/${mdm()}/payment ${response.status}")

        return try {
            when (response.status) {
                HttpStatusCode.OK -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    Success(
                        data = body,
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.PartialContent -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    PartialContent(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.BadRequest -> {
                    val body = response.body<WalletErrorResponse>()
                    BadRequest(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.Created -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    Created(
                        data = body,
                    )
                }

                HttpStatusCode.NotModified -> {
                    NotModified(
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.NotFound -> {
                    NotFound(
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.NoContent -> {
                    NoContent()
                }

                HttpStatusCode.UnprocessableEntity -> {
                    val body = response.body<WalletErrorResponse>()
                    UnprocessableEntity(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                else -> {
                    val body = response.body<WalletErrorResponse>()
                    Unknown(
                        status = response.status,
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Error(
                cause = t,
                correlationId = response.headers["mcd-uuid"],
                date = response.headers["date"]
            )
        }
    }

    /**
     * Changes an existing stored method with PATCH on the same id path that
     * removeStoredPaymentMethod deletes. The UpdatablePaymentMethod is sent as JSON.
     */
    override suspend fun updateStoredPaymentMethod(
        storedPaymentMethodId: String,
        paymentMethod: UpdatablePaymentMethod
    ): Result<StorePaymentMethodResponse, WalletErrorResponse> {
        // The id is concatenated as raw text here too, so it must be a single path segment.
        val url =
            baseUrl() + "/exp/${apiVersion()}/wallet/${mdm()}" + "/$storedPaymentMethodId"

        val response = client.patch {
            method = HttpMethod.Patch
            url(url)

            header(HttpHeaders.AcceptLanguage, language())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(paymentMethod)
        }
        logCorrelationId(response.request.headers)
        // As in the delete log, the id is masked as "{redacted}".
        crashlytics.log("PATCH: exp/${apiVersion()}/wallet/${mdm()}/{redacted} ${response.status}")

        return try {
            when (response.status) {
                // A successful update returns the decoded StorePaymentMethodResponse along with
                // any ETag the server sends.
                HttpStatusCode.OK -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    Success(
                        data = body,
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.PartialContent -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    PartialContent(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.BadRequest -> {
                    val body = response.body<WalletErrorResponse>()
                    BadRequest(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.Created -> {
                    val body = response.body<StorePaymentMethodResponse>()
                    Created(
                        data = body,
                    )
                }

                HttpStatusCode.NotModified -> {
                    NotModified(
                        etag = response.headers[HttpHeaders.ETag]
                    )
                }

                HttpStatusCode.NotFound -> {
                    NotFound(
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                HttpStatusCode.NoContent -> {
                    NoContent()
                }

                HttpStatusCode.UnprocessableEntity -> {
                    val body = response.body<WalletErrorResponse>()
                    UnprocessableEntity(
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }

                else -> {
                    val body = response.body<WalletErrorResponse>()
                    Unknown(
                        status = response.status,
                        data = body,
                        correlationId = response.headers["mcd-uuid"],
                        date = response.headers["date"]
                    )
                }
            }
        } catch (t: Throwable) {
            // The same cancellation rule applies here as in every call: cancellation propagates,
            // and any other decoding failure becomes Error.
            if (t is CancellationException) throw t
            Error(
                cause = t,
                correlationId = response.headers["mcd-uuid"],
                date = response.headers["date"]
            )
        }
    }

}
