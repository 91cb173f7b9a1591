package mcdonalds.fake.config

import com.ralnotra.presentation.mop.providers.MopRemoteConfigProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** A boolean key the remote config lacks answers the caller's default; a key it holds answers its value. */
class KMMConfigurationManagerTest {

    private val values = mapOf("order_orderWall_carousel_hide" to "true")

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
}
