package com.ralnotra.mobileapp.service

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.firebase.messaging.RemoteMessage
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push arrives, its notification is tapped: the program starts on the screen the push's link names. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp", shadows = [ProcessStart::class])
class PushNotificationTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun aTappedPushOpensTheScreenItsLinkNames() {
        val app = RuntimeEnvironment.getApplication()
        // Installed from the store, as the start's installation check requires.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        runBlocking {
            GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            GlobalContext.get().get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            GlobalContext.get().get<C3AuthenticationRepository>().registerDevice()
        }
        val push = Bundle().apply {
            putString("mId", "41")
            putString("notificationTitle", "We are here to help")
            putString("notificationText", "Tell us how it went")
            putString("ed", """{"clickThroughUrl":"quavaza://quavaza-support-info"}""")
        }
        Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val notifications = app.getSystemService(NotificationManager::class.java)
        val tap = shadowOf(shadowOf(notifications).getNotification(41).contentIntent).savedIntent

        val root = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get().window.decorView
        // The first start's onboarding: on, not now (location, analytics), the partners' continue.
        for (n in listOf(0, 0, 0, 1)) {
            for (i in 0 until 100) { if (clickables(root).size > n) break; ScreenReader.screenshot(root); ScreenReader.settle(2); Thread.sleep(50) }
            clickables(root)[n].config[SemanticsActions.OnClick].action!!.invoke()
            ScreenReader.settle()
        }
        val navigation = GlobalContext.get().get<Navigation>()
        for (i in 0 until 100) { if (navigation.currentRoute.route.name == RouteName.HelpAndSupport) break; ScreenReader.settle(2); Thread.sleep(50) }
        assertEquals(RouteName.HelpAndSupport, navigation.currentRoute.route.name)
    }

    /** The tappable semantics nodes of the Compose roots under the view, in the screen's order. */
    private fun clickables(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.OnClick in it.config } else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { clickables(view.getChildAt(it)) } else emptyList())
    }
}
