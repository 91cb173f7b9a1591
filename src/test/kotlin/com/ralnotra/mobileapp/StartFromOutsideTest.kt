package com.ralnotra.mobileapp

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.firebase.messaging.RemoteMessage
import com.google.android.gms.maps.MapView
import com.ralnotra.mobileapp.service.FirebaseMessagingServiceImpl
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** The program started from outside, as a user's first start: from a tapped push, from a link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp", shadows = [ProcessStart::class])
class StartFromOutsideTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun aTappedPushOpensTheScreenItsLinkNames() {
        val push = Bundle().apply {
            putString("mId", "41")
            putString("notificationTitle", "We are here to help")
            putString("notificationText", "Tell us how it went")
            putString("ed", """{"clickThroughUrl":"quavaza://quavaza-support-info"}""")
        }
        Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val root = start(shadowOf(shadowOf(notifications).getNotification(41).contentIntent).savedIntent)
        // Help and support lists its entries, the report an issue among them.
        assertTrue(shows(root) { "Report an issue" in ScreenReader.texts(it) })
    }

    @Test
    fun aLinkAtLaunchOpensItsScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("quavaza://quavaza-restaurant")).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // The restaurant finder shows its map.
        assertTrue(shows(start(link)) { root -> views(root).any { it is MapView } })
    }

    /** Starts the program from the intent, installed from the store with the market chosen, through the onboarding. */
    private fun start(intent: Intent): View {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        runBlocking {
            GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            GlobalContext.get().get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            GlobalContext.get().get<C3AuthenticationRepository>().registerDevice()
        }
        val root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        // The first start's onboarding: on, not now (location, analytics), the partners' continue.
        for (n in listOf(0, 0, 0, 1)) {
            for (i in 0 until 100) { if (clickables(root).size > n) break; ScreenReader.screenshot(root); ScreenReader.settle(2); Thread.sleep(50) }
            clickables(root)[n].config[SemanticsActions.OnClick].action!!.invoke()
            ScreenReader.settle()
        }
        return root
    }

    /** Whether the screen under root comes to show what is asked for, within 10 s. */
    private fun shows(root: View, what: (View) -> Boolean): Boolean {
        for (i in 0 until 200) { if (what(root)) return true; ScreenReader.screenshot(root); ScreenReader.settle(2); Thread.sleep(50) }
        return false
    }

    private fun views(view: View): List<View> =
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList())

    /** The tappable semantics nodes of the Compose roots under the view, in the screen's order. */
    private fun clickables(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.OnClick in it.config } else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { clickables(view.getChildAt(it)) } else emptyList())
    }
}
