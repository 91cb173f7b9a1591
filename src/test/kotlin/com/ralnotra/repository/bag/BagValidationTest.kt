package com.ralnotra.repository.bag

import app.mcdonalds.renridex.api.Channel
import app.renridex.api.mop.v1.models.cartTotalization.BagRequestV1
import app.renridex.api.mop.v1.models.cartTotalization.BagValidationQueryParamV1
import app.renridex.api.mop.v1.models.cartTotalization.RequestItemV1
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.repository.bag.datasource.BagDataSourceImpl
import com.ralnotra.repository.bag.datasource.models.BagResponseState
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Bag validation against the backend stand-in on loopback: the bag goes out as the request body
 * and comes back priced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BagValidationTest {

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(API_JSON_HANDLER) }
        install(DefaultRequest) { contentType(ContentType.Application.Json) }
    }

    @Test
    fun validatingABagSendsItsItemsAndReturnsThemPriced() = runBlocking {
        val dataSource = BagDataSourceImpl({ "http://localhost:18080/c3" }, client)

        val state = dataSource.validateBag(
            body = BagRequestV1(
                isOutOfGeofence = false,
                items = listOf(RequestItemV1.RequestProductItemV1(id = 101, quantity = 2)),
                storeArea = "FRONT_COUNTER"
            ),
            query = BagValidationQueryParamV1(channel = Channel.PICKUP),
            restaurantId = "1001"
        )

        assertTrue("expected a priced bag, got $state", state is BagResponseState.Data)
        val bag = (state as BagResponseState.Data).data
        assertEquals(1, bag.items.size)
        assertEquals(698L, bag.subTotalPrice)
    }
}
