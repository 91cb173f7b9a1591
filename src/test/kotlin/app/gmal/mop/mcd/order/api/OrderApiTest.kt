package app.gmal.mop.mcd.order.api

import app.gmal.mop.mcd.order.builder.CART_ITEM_REFERENCE_SOURCE_MENU
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.internalmodels.api.BadRequest
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartRequest
import com.ralnotra.core.Environment
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.repository.authentication.DeviceIdRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order API of the order-and-pay SDK against the backend stand-in on loopback: a cart sent for
 * validation comes back priced by the restaurant, and an empty one is refused with its error code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderApiTest {

    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == String::class.java) "device-1" else null
    } as T

    private fun api(accessToken: String? = null) = OrderApiImpl(
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(API_JSON_HANDLER) }
            defaultRequest { accessToken?.let { header("Authorization", "Bearer $it") } }
        },
        Url("http://localhost:18080/ds"), "client", "UK", "en-GB", 10, quiet<Crashlytics>(), quiet<DeviceIdRepository>(), Environment.DEV
    )

    private val api = api()

    /** The DS access token the stand-in hands out when the test account signs in. */
    private suspend fun signIn(): String =
        HttpClient(OkHttp) { install(ContentNegotiation) { json(API_JSON_HANDLER) } }.use { client ->
            client.post("http://localhost:18080/c3/account/v1/login") {
                contentType(ContentType.Application.Json)
                setBody(mapOf("email" to "test@example.com", "password" to "Password1!"))
            }.body<JsonObject>()["dsTokens"]!!.jsonObject["accessToken"]!!.jsonPrimitive.content
        }

    private fun cart(vararg items: Pair<Long, Int>) = ValidateCartRequest(
        "MOT", 1002,
        Cart(items.map { (id, quantity) -> Cart.Item(Cart.Reference(CART_ITEM_REFERENCE_SOURCE_MENU, id.toString()), id, quantity) }),
        Cart.Delivery(), false, null
    )

    @Test
    fun validatingACartPricesItAndRefusesAnEmptyOne() = runBlocking {
        val priced = api.validateCart(cart(101L to 2))
        assertTrue("expected a priced cart, got $priced", priced is Success)
        val total = (priced as Success).data.cartTotal
        assertEquals(listOf(101L to 2), total.items.map { it.id to it.quantity })
        assertEquals(698, total.finalAmount)

        val empty = api.validateCart(cart())
        assertTrue("expected the empty cart refused, got $empty", empty is BadRequest)
        assertEquals("ORDR10013", (empty as BadRequest).data.code)
    }

    @Test
    fun aPlacedOrderHasAStatusAndIsAmongTheRecentOrders() = runBlocking {
        val signedIn = api(signIn())
        val request = CreateOrderRequestV2(
            CreateOrderRequestV2.FulfillmentArea(StoreArea.LOBBY), "MOT",
            CreateOrderRequestV2.ClientInfo(CreateOrderRequestV2.ClientInfo.Device("Android", "15", "device-1")), 1002,
            cart(101L to 1).cart, CreateOrderRequestV2.Payment(paymentMethodId = "cash"), plexureCartID = null
        )
        val key = IdempotencyKey("order-${System.nanoTime()}")
        val created = signedIn.v2.createOrder(request, key)
        assertTrue("expected the order created, got $created", created is Success)
        val order = (created as Success).data.order
        // A retry with the same key gets the same order back, not a second one.
        assertEquals(order.id, (signedIn.v2.createOrder(request, key) as Success).data.order.id)

        val status = signedIn.orderStatus(order.id)
        assertTrue("expected the order's status, got $status", status is Success && status.data.order.state != null)
        val recent = signedIn.getRecentOrders()
        assertTrue("expected the order among the recent ones, got $recent", recent is Success && recent.data.recentOrders.any { it.id == order.id })

        val anonymous = api.v2.createOrder(request, IdempotencyKey("anonymous-${System.nanoTime()}"))
        assertTrue("expected an anonymous order refused, got $anonymous", anonymous !is Success)
    }
}
