package app.gmal.mop.mcd.order.api

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.http.McdHeaders
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.api.CancelOrderRequest
import app.gmal.mop.mcd.order.internalmodels.api.CancelOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.OrderErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatusResponse
import app.gmal.mop.mcd.order.internalmodels.api.OrdersResponse
import app.gmal.mop.mcd.order.internalmodels.api.PaymentActionResultRequestV3
import app.gmal.mop.mcd.order.internalmodels.api.Result
import app.gmal.mop.mcd.order.internalmodels.api.SubmitPaymentActionResultResponse
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartRequest
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.order.internalmodels.api.asResult
import app.gmal.mop.mcd.order.internalmodels.idempotencyKey
import com.ralnotra.core.Environment
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.repository.authentication.DeviceIdRepository
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.http.contentType

/**
 * The order API of the DS backend (`/exp/{version}/orders`, `/exp/v2/carts`), created by the order
 * module with the order API base URL. Every call sends the market, client, language and device
 * headers; the status of each call goes to the Crashlytics log.
 */
class OrderApiImpl(
    private val client: HttpClient,
    private val baseUrl: Url,
    private val clientId: String,
    private val marketId: String,
    private val languageCountryCode: String,
    private val recentOrdersLimit: Int,
    private val crashlytics: Crashlytics,
    private val deviceIdRepository: DeviceIdRepository,
    private val environment: Environment,
) : OrderApi {

    private fun url(vararg segments: String) = baseUrl.toString().trimEnd('/') + "/exp/" + segments.joinToString("/")

    private fun HttpRequestBuilder.orderHeaders() {
        header(HttpHeaders.AcceptLanguage, languageCountryCode)
        header("mcd-clientid", clientId)
        header("mcd-marketid", marketId)
        header(McdHeaders.DEVICE_ID, deviceIdRepository.getDeviceId())
    }

    private fun HttpResponse.logged(method: String, path: String): HttpResponse = also {
        crashlytics.log("$method: exp/$path $status ($environment)")
    }

    override suspend fun orderStatus(orderId: String): Result<OrderStatusResponse, ErrorResponse> =
        client.get(url("v1", "orders", orderId)) { orderHeaders() }
            .logged("GET", "v1/orders/{id}").asResult()

    override suspend fun getRecentOrders(etag: String?): Result<OrdersResponse, OrderErrorResponse> =
        client.get(url("v1", "orders")) {
            orderHeaders()
            parameter("limit", recentOrdersLimit)
            etag?.let { header(HttpHeaders.IfNoneMatch, it) }
        }.logged("GET", "v1/orders").asResult()

    override suspend fun validateCart(payload: ValidateCartRequest): Result<ValidateCartResponse, ErrorResponse> =
        client.post(url("v2", "carts")) {
            orderHeaders()
            contentType(ContentType.Application.Json)
            setBody(payload)
        }.logged("POST", "v2/carts").asResult()

    override val v2: OrderApi.V2 = object : OrderApi.V2 {
        override suspend fun createOrder(payload: CreateOrderRequestV2, idempotencyKey: IdempotencyKey) =
            create("v2", "orders", payload, idempotencyKey)

        override suspend fun createDeliveryOrder(payload: CreateOrderRequestV2, idempotencyKey: IdempotencyKey) =
            create("v2", "deliveryorders", payload, idempotencyKey)

        override suspend fun submitPaymentActionResult(orderId: String, checkInCode: String, payload: PaymentActionResultRequest) =
            submit("v2", orderId, checkInCode, payload)
    }

    override val v3: OrderApi.V3 = object : OrderApi.V3 {
        override suspend fun createOrder(payload: CreateOrderRequestV3, idempotencyKey: IdempotencyKey) =
            create("v3", "orders", payload, idempotencyKey)

        override suspend fun createDeliveryOrder(payload: CreateOrderRequestV3, idempotencyKey: IdempotencyKey) =
            create("v3", "deliveryorders", payload, idempotencyKey)

        override suspend fun submitPaymentActionResult(orderId: String, checkInCode: String, payload: PaymentActionResultRequestV3) =
            submit("v3", orderId, checkInCode, payload)
    }

    private suspend inline fun <reified T : Any> create(
        version: String,
        path: String,
        payload: T,
        key: IdempotencyKey,
    ): Result<CreateOrderResponse, ErrorResponse> =
        client.post(url(version, path)) {
            orderHeaders()
            idempotencyKey(key)
            contentType(ContentType.Application.Json)
            setBody(payload)
        }.logged("POST", "$version/$path").asResult()

    private suspend inline fun <reified T : Any> submit(
        version: String,
        orderId: String,
        checkInCode: String,
        payload: T,
    ): Result<SubmitPaymentActionResultResponse, ErrorResponse> =
        client.post(url(version, "orders", orderId, "paymentactionresult")) {
            orderHeaders()
            parameter("checkInCode", checkInCode)
            contentType(ContentType.Application.Json)
            setBody(payload)
        }.logged("POST", "$version/orders/{id}/paymentactionresult").asResult()

    override suspend fun cancelDeliveryOrder(payload: CancelOrderRequest): Result<CancelOrderResponse, ErrorResponse> =
        client.post(url("v1", "orders", payload.orderId, "cancel")) {
            orderHeaders()
            contentType(ContentType.Application.Json)
            setBody(payload)
        }.logged("POST", "v1/orders/{id}/cancel").asResult()
}
