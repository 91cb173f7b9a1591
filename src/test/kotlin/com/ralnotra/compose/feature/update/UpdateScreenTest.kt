package com.ralnotra.compose.feature.update

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.mobileapp.overrideRemoteConfig
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program's start, installed from the store with the market chosen, as the remote config and the network have it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp", shadows = [ProcessStart::class])
class UpdateScreenTest {
    @After
    fun stopProgramKoin() = stopKoin()

    private val strings get() = GlobalContext.get().get<RemoteStringRepository>()

    @Test
    fun aBuildBelowTheMarketsMinimumMustUpdateFromTheStorePage() {
        overrideRemoteConfig(longs = mapOf("forceUpdate_minAndroidVersion" to 1_000_000L))
        val root = start()
        assertTrue(shows(root, strings.translate(PhraseKeys.FORCE_UPDATE_TITLE)))
        // A required update offers no later: its one button (drawn without a text node) opens the store page.
        val buttons = nodes(root).filter { SemanticsActions.OnClick in it.config }
        assertEquals(1, buttons.size)
        buttons.single().config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ralnotra.mobileapp", store.dataString)
    }

    @Test
    fun withoutANetworkTheStartShowsTheNoConnectionScreen() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        assertTrue(shows(start(), strings.translate(PhraseKeys.ERROR_NO_CONNECTION_HEADER)))
    }

    private fun start(): View {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        runBlocking {
            GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            GlobalContext.get().get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            GlobalContext.get().get<C3AuthenticationRepository>().registerDevice()
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
    }

    /** Whether the screen comes to show the text within 10 s. */
    private fun shows(root: View, text: String): Boolean {
        for (i in 0 until 200) { if (text in ScreenReader.texts(root)) return true; ScreenReader.screenshot(root); ScreenReader.settle(2); Thread.sleep(50) }
        return false
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }
}
