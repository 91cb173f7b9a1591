package com.ralnotra.compose.feature.smartwebview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.rememberNavController
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.core.navigation.models.AppOrientation
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.smartwebview.SmartWebViewEffect
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.ui.delegates.TabBarDelegate
import shared.utils.EdgeToEdgeController
import shared.utils.LocalEdgeToEdgeController

/** The smart web view as its destination shows it, over the started program's Koin graph, on a page of the whitelist. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class SmartWebViewScreenTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun thePagesPluginRequestIsAnsweredAndALinkOutsideGoesToTheBrowser() {
        runBlocking { GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB") }
        val navigation = GlobalContext.get().get<Navigation>()
        val viewModel = GlobalContext.get().get<SmartWebViewViewModel>()
        val page = "https://www.example.com/page"
        val params = navigation.serializeRouteParams(Route.SmartWebView, Route.SmartWebView.Params(page, null, AppOrientation.Portrait))
        val events = mutableListOf<NavigationEvent>()
        val answers = mutableListOf<String>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch {
            launch { navigation.events.collect { events += it } }
            viewModel.effect.collect { if (it is SmartWebViewEffect.EvaluateJavascript) answers += it.data }
        }
        val insets = object : EdgeToEdgeController {
            override fun enableDefaultInsets() = Unit
            override fun disableDefaultInsets() = Unit
            override fun enableScaffoldPadding() = Unit
            override fun disableScaffoldPadding() = Unit
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalEdgeToEdgeController provides insets) {
                AppTheme { SmartWebViewScreen(viewModel, TabBarDelegate(mutableStateOf(false)), rememberNavController(), false, NavigationButton.BACK, params) }
            }
        }
        ScreenReader.settle()
        val webView = views(activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // The page finishes loading: the bridge script is evaluated in it.
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("mcd.bridge"))

        // The page asks the system plugin for the market through the bridge interface.
        val bridge = shadowOf(webView).getJavascriptInterface("androidMcdBridge")
        bridge.javaClass.getMethod("dispatchMessage", String::class.java, String::class.java, String::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(bridge, "system", "cb0", """{"getMarketId":true}""", false)
        for (i in 0 until 100) { if (answers.size >= 2) break; ScreenReader.settle(2); Thread.sleep(50) }
        assertTrue(answers.toString(), answers[0].startsWith("mcd.bridge.messageResponse(") && """"marketId":"UK"""" in answers[0])
        assertEquals(answers.last(), shadowOf(webView).lastEvaluatedJavascript)

        // A link to a page outside (not https) is not opened in the web view but handed on to the browser.
        val outside = "http://other.example.org/"
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(outside)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        for (i in 0 until 100) { if (events.isNotEmpty()) break; ScreenReader.settle(2); Thread.sleep(50) }
        assertTrue(events.toString(), events.any { it is NavigationEvent.Push && it.route.name == RouteName.ExternalUrl })
        collecting.cancel()
    }

    private fun views(view: View): List<View> =
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList())
}
