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
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.messaging.RemoteMessage
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.models.DeepLinkName
import com.ralnotra.mobileapp.service.FirebaseMessagingServiceImpl
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The program started from outside, as a user's first start: from a tapped push, from a link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    fun eachLinkOpensItsScreenOrTheSignIn() {
        // Each quavaza-* link's screen, or the sign-in it asks a guest for first; neighbours differ, so a link that opens
        // nothing can't pass on the screen before it. Left out: the one-time code's link (taken only while a sign-in waits
        // for its code), the device's app settings (another app), and the C3 ordering and deals screens, off in this market.
        val screens = listOf(
            DeepLinkName.Account to RouteName.Account, DeepLinkName.AccountCommunicationSettings to RouteName.Login,
            DeepLinkName.AccountTransfer to RouteName.AccountTransfer, DeepLinkName.AccountDelete to RouteName.Login,
            DeepLinkName.Deals to RouteName.Deals, DeepLinkName.DealsTutorial to RouteName.DealsTutorial,
            DeepLinkName.Loyalty to RouteName.Deals, DeepLinkName.DealsRewardsList to RouteName.DealsRewardsList,
            DeepLinkName.PunchCards to RouteName.Deals, DeepLinkName.MyPointsHistory to RouteName.Login,
            DeepLinkName.HelpAndSupport to RouteName.HelpAndSupport, DeepLinkName.Home to RouteName.Home,
            DeepLinkName.MarketPicker to RouteName.MarketPicker, DeepLinkName.Mop to RouteName.Order,
            DeepLinkName.More to RouteName.More, DeepLinkName.PrivacySettings to RouteName.PrivacyAndData,
            DeepLinkName.RestaurantFinder to RouteName.RestaurantFinder, DeepLinkName.SmartWebView to RouteName.SmartWebView,
            DeepLinkName.C3Home to RouteName.C3Login, DeepLinkName.GlobalCampaign to RouteName.GlobalCampaign,
            DeepLinkName.C3Profile to RouteName.C3Login, DeepLinkName.ReportAnIssue to RouteName.ReportAnIssue,
            DeepLinkName.C3Login to RouteName.C3Login, DeepLinkName.C3AuthenticationTest to RouteName.C3AuthenticationTest,
            DeepLinkName.C3Consent to RouteName.C3Consent, DeepLinkName.C3MobileCode to RouteName.C3MobileCode,
        )
        // Links that need values carry them, as the mails and pages that send them do.
        val values = mapOf(
            DeepLinkName.AccountTransfer to "?marketId=uk&language=en-GB&email=transfer@example.com",
            DeepLinkName.SmartWebView to "?weburl=https%3A%2F%2Fwww.example.com%2Fpage",
            DeepLinkName.GlobalCampaign to "?campaignId=summer",
        )
        val navigation = GlobalContext.get().get<Navigation>()
        start(link(DeepLinkName.More.url))
        val unopened = screens.filterNot { (name, screen) ->
            relaunch(name.url + values[name].orEmpty())
            shows(controller!!.get().window.decorView) { navigation.currentRoute.route.name == screen }
        }
        assertEquals(emptyList<Any>(), unopened)
    }

    /** A market whose config turns C3 on (on the DS backend): the C3 sign-in's e-mail, then the link mailed to it, opened. */
    @Test
    fun aC3SignInIsCompletedByTheMailedLink() {
        overrideRemoteConfig(on = setOf("galsavik_enabled"), strings = mapOf("connectors_backend_provider" to "DS"))
        val koin = GlobalContext.get()
        val root = start(link(DeepLinkName.C3Login.url))
        assertTrue(shows(root) { nodes(it).any { n -> SemanticsActions.SetText in n.config } })
        nodes(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("test@example.com"))
        ScreenReader.settle()
        clickables(root).first { "Submit" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }.config[SemanticsActions.OnClick].action!!.invoke()
        // The screen that waits for the link.
        assertTrue(shows(root) { koin.get<Navigation>().currentRoute.route.name == RouteName.C3Mfa })
        val mailbox = URL(koin.get<() -> String>(named("KoinNames.Api.C3BaseUrl"))() + "/mail/test@example.com").readText()
        relaunch(Regex("quavaza://loginMagicLink/[\\w-]+").findAll(mailbox).last().value)
        // Signed in: the C3 home, or the terms and privacy consent first.
        assertTrue(shows(controller!!.get().window.decorView) {
            koin.get<C3AuthenticationRepository>().isUserLoggedIn() && koin.get<Navigation>().currentRoute.route.name in setOf(RouteName.C3Consent, RouteName.C3Home)
        })
        // The C3 links that ask for a sign-in open their screens now.
        for ((name, screen) in listOf(DeepLinkName.C3Deals to RouteName.C3Deals, DeepLinkName.C3Profile to RouteName.C3Profile, DeepLinkName.C3Home to RouteName.C3Home)) {
            relaunch(name.url)
            assertTrue(name.url, shows(controller!!.get().window.decorView) { koin.get<Navigation>().currentRoute.route.name == screen })
        }
    }

    private var controller: ActivityController<MainActivity>? = null

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /** The screen closed and opened again from a link, as a tapped link does while the process stays. */
    private fun relaunch(url: String) {
        controller!!.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, link(url)).setup()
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
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val root = controller!!.get().window.decorView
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

    /** The semantics nodes of the Compose roots under the view, in the screen's order. */
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }

    private fun clickables(view: View) = nodes(view).filter { SemanticsActions.OnClick in it.config }
}
