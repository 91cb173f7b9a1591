package mcdonalds.fake.config

import com.ralnotra.presentation.mop.providers.MopRemoteConfigProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** A boolean or int key the remote config lacks answers the caller's default; a key it holds answers its value. */
class KMMConfigurationManagerTest {

    private val values = mapOf("order_orderWall_carousel_hide" to "true", "order_itemMaximumQuantity" to "9")

    private val provider = object : MopRemoteConfigProvider {
        override fun getString(key: String) = values[key]
        override fun getBool(key: String) = values[key].toBoolean()
        override fun getDouble(key: String) = values[key]?.toDouble() ?: 0.0
        override fun getLong(key: String) = values[key]?.toLong() ?: 0L
        override fun getDate(key: String) = null
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMissingBooleanKeyAnswersTheCallersDefault() {
        startKoin { modules(module { single<MopRemoteConfigProvider> { provider } }) }
        val config = KMMConfigurationManager()

        assertTrue(config.getBooleanForKey("order.paymentRedirectWebviewAllowCookies", true))
        assertTrue(config.getBooleanForKey("order.orderWall.carousel.hide", false))
    }

    @Test
    fun aMissingIntKeyAnswersTheCallersDefault() {
        startKoin { modules(module { single<MopRemoteConfigProvider> { provider } }) }
        val config = KMMConfigurationManager()

        assertEquals(30, config.getIntForKey("order.sharedlibSettings.restaurantClosingSoonThreshold", 30))
        assertEquals(9, config.getIntForKey("order.itemMaximumQuantity", 20))
    }
}
