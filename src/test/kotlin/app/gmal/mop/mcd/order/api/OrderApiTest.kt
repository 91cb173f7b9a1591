package app.gmal.mop.mcd.order.api

import app.gmal.mop.mcd.order.builder.CART_ITEM_REFERENCE_SOURCE_MENU
import app.gmal.mop.mcd.order.internalmodels.api.BadRequest
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartRequest
import com.ralnotra.core.Environment
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.repository.authentication.DeviceIdRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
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

    private val api = OrderApiImpl(
        HttpClient(OkHttp) { install(ContentNegotiation) { json(API_JSON_HANDLER) } },
        Url("http://localhost:18080/ds"), "client", "UK", "en-GB", 10, quiet<Crashlytics>(), quiet<DeviceIdRepository>(), Environment.DEV
    )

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
}
