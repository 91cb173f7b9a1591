package app.gmal.mop.mcd.restaurantcatalog.api

import app.gmal.mop.mcd.restaurantcatalog.NotModified
import app.gmal.mop.mcd.restaurantcatalog.Success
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
 * The restaurant catalog's menu call against the backend stand-in on loopback: the channel's menus
 * come with prices, customizations and meal choices, and a second call with the ETag is not modified.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RestaurantMenusTest {

    private val api = RestaurantApiImpl(
        HttpClient(OkHttp) { install(ContentNegotiation) { json(API_JSON_HANDLER) } },
        Url("http://localhost:18080/ds"), "en-GB"
    )

    @Test
    fun menusComePricedAndCachedByETag() = runBlocking {
        val menus = api.menus(1001, "GMA_PICKUP", null)
        assertTrue("expected the menus, got $menus", menus is Success)
        val channels = (menus as Success).data.channelMenus.channels
        assertTrue("GMA_PICKUP" in channels.keys)
        val burger = channels.getValue("GMA_PICKUP").productLookup.getValue(101)
        assertEquals(349, burger.basePrice)
        assertEquals(listOf(501L, 502L), burger.customizations.map { it.id })
        assertEquals(listOf(601L, 602L), channels.getValue("GMA_PICKUP").productLookup.getValue(201).choices.map { it.id })

        assertTrue(api.menus(1001, "GMA_PICKUP", menus.etag) is NotModified)
    }
}
