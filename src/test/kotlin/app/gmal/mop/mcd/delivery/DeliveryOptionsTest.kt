package app.gmal.mop.mcd.delivery

import app.gmal.mop.mcd.delivery.api.DeliveryApiImpl
import app.gmal.mop.mcd.delivery.api.util.Success
import app.gmal.mop.mcd.delivery.api.util.UnprocessableEntity
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest.CustomerLocation
import com.ralnotra.core.json.API_JSON_HANDLER
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Delivery options of the order-and-pay SDK against the backend stand-in on loopback: an address
 * gets the restaurants that deliver there, and one that no restaurant reaches gets the 422 the
 * delivery module reads as "no nearby store".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryOptionsTest {

    private val api = DeliveryApiImpl(
        HttpClient(OkHttp) { install(ContentNegotiation) { json(API_JSON_HANDLER) } },
        Url("http://localhost:18080/ds"), "client", "UK", "en-GB"
    )

    private fun at(lat: Double, long: Double) = DeliveryOptionRequest(
        CustomerLocation(CustomerLocation.GpsCoordinates(lat, long), null, CustomerLocation.Location("home", "stub")),
        null
    )

    @Test
    fun anAddressGetsTheRestaurantsThatDeliverThere() = runBlocking {
        val near = api.deliveryOptions(at(51.5310, -0.1240))
        assertTrue("expected delivery options, got $near", near is Success)
        assertEquals(listOf("1002"), (near as Success).data.options.map { it.store.mcdStoreId })

        val far = api.deliveryOptions(at(60.0, 10.0))
        assertTrue("expected no nearby store, got $far", far is UnprocessableEntity)
    }
}
