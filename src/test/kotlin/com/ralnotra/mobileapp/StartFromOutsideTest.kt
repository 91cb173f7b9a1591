package com.ralnotra.mobileapp

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import com.google.firebase.messaging.RemoteMessage
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.models.DeepLinkName
import com.ralnotra.mobileapp.service.FirebaseMessagingServiceImpl
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program started from outside, as a user's first start: from a tapped push, from a link. */
@Config(qualifiers = "w360dp-h800dp")
class StartFromOutsideTest : JobScreens() {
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
        startWithMarket(shadowOf(shadowOf(notifications).getNotification(41).contentIntent).savedIntent)
        // Help and support lists its entries, the report an issue among them.
        waitFor { it == "Report an issue" }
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
        startWithMarket(link(DeepLinkName.More.url))
        val unopened = screens.filterNot { (name, screen) ->
            relaunch(name.url + values[name].orEmpty())
            until { navigation.currentRoute.route.name == screen }
        }
        assertEquals(emptyList<Any>(), unopened)
    }

    /** A link taken on a screen above the root (the sign-in's tutorial) opens its screen once, over the root. */
    @Test
    fun aLinkTakenAboveTheRootOpensItsScreenOnce() {
        start()
        tap("Account")
        tap("Sign in")
        waitFor("Join us")
        controller.newIntent(link(DeepLinkName.SmartWebView.url + "?weburl=https%3A%2F%2Fwww.example.com%2Fpage"))
        val navigation = GlobalContext.get().get<Navigation>()
        assertTrue(until { navigation.currentRoute.route.name == RouteName.SmartWebView })
        back()
        assertTrue(until { navigation.currentRoute.route.name == RouteName.Home })
    }

    /** A market whose config turns C3 on (on the DS backend): the C3 sign-in's e-mail, then the link mailed to it, opened. */
    @Test
    fun aC3SignInIsCompletedByTheMailedLink() {
        overrideRemoteConfig(on = setOf("galsavik_enabled"), strings = mapOf("connectors_backend_provider" to "DS"))
        val koin = GlobalContext.get()
        startWithMarket(link(DeepLinkName.C3Login.url), onboarding = false) // C3's own start, with no onboarding
        assertTrue(until { nodes().any { n -> SemanticsActions.SetText in n.config } })
        type(0, "test@example.com")
        clickables().first { "Submit" in labels(it) }.tap()
        // The screen that waits for the link.
        assertTrue(until { koin.get<Navigation>().currentRoute.route.name == RouteName.C3Mfa })
        relaunch(mailed("test@example.com", "(quavaza://loginMagicLink/[\\w-]+)"))
        // Signed in: the C3 home, or the terms and privacy consent first.
        assertTrue(until {
            koin.get<C3AuthenticationRepository>().isUserLoggedIn() && koin.get<Navigation>().currentRoute.route.name in setOf(RouteName.C3Consent, RouteName.C3Home)
        })
        // The C3 links that ask for a sign-in open their screens now.
        for ((name, screen) in listOf(DeepLinkName.C3Deals to RouteName.C3Deals, DeepLinkName.C3Profile to RouteName.C3Profile, DeepLinkName.C3Home to RouteName.C3Home)) {
            relaunch(name.url)
            assertTrue(name.url, until { koin.get<Navigation>().currentRoute.route.name == screen })
        }
    }

    /** Starts the program from the intent, installed from the store with the market chosen, through the onboarding if it shows. */
    private fun startWithMarket(intent: Intent, onboarding: Boolean = true) {
        storeInstall()
        runBlocking {
            GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            GlobalContext.get().get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            GlobalContext.get().get<C3AuthenticationRepository>().registerDevice()
        }
        launch(intent)
        if (onboarding) onboarding(0, 0, 0, 1) // Next; location, analytics and partners Not now
    }
}
