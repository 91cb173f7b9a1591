package com.ralnotra.lib.navigation

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Opening a link: the app's own scheme leads to its screen, any other link to the external browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkMappingTest {

    private val toggles = object : FeatureToggles {
        override fun isFeatureEnabled(feature: FeatureToggle) = false
        override suspend fun <T> runIf(feature: FeatureToggle, label: String, block: suspend () -> T) =
            runCatching { block() }
    }

    private val mapper = koinApplication {
        modules(getNavigationLibInjection(), module { single<FeatureToggles> { toggles } })
    }.koin.get<NavigationLinkMapper>()

    @Test
    fun linksOpenTheirScreenOrTheExternalBrowser() {
        assertEquals(RouteInstance.from(Route.Home), mapper.translateLinkToKmmRoute("quavaza://quavaza-home"))
        assertEquals(
            RouteInstance.from(Route.ExternalUrl, "https://example.com/menu"),
            mapper.translateLinkToKmmRoute("https://example.com/menu")
        )
    }
}
