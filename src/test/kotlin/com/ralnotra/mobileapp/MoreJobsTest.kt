package com.ralnotra.mobileapp

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.presentation.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import kotlin.concurrent.thread

/** The More tab's help and support, and an issue reported from it: mailed to the market's feedback address. */
class HelpAndReportAnIssueTest : MoreJobs() {
    @Test
    fun theTickedIssuesAreMailedToTheFeedbackAddress() {
        start()
        tap("More")
        tap("Help and support")
        waitFor("OS version") // the device's technical details
        tap("Report an issue")
        tap("Signing in")
        tap("Missing points")
        tap("Continue")
        val mail = startedActivity()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@example.com", mail.dataString!!.substringBefore('?'))
        val body = Uri.parse(mail.dataString!!.replaceFirst("mailto:", "mailto://")).getQueryParameter("body")!!
        assertTrue(body, "- Account - Signing in" in body && "- Loyalty - Missing points" in body && "OS version: Android" in body)
        // The report closes on help and support.
        waitFor("OS version")
    }
}

/** A page of the smart web view's whitelist, opened from its link: its plugins answer; a page of another host opens in the browser. */
@Config(shadows = [ProcessStart::class, PageScripts::class])
class SmartWebViewTest : MoreJobs() {
    @Test
    fun anAllowedPageOpensAndItsPluginsAnswerAnotherHostOpensInTheBrowser() {
        start()
        val page = openPage()
        page.ask("system", """{"getMarketId":true}""")
        assertTrue(PageScripts.answers.toString(), until { PageScripts.answers.any { """"marketId":"UK"""" in it } })
        page.ask("appBar", """{"appBarTitle":"Our menu"}""")
        waitFor("Our menu") // the page's title in the app bar

        relaunch(SMART_WEB + Uri.encode("https://other.example.org/page"))
        val browser = startedActivity()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://other.example.org/page", browser.dataString)
    }
}

/** A page's scan request (text, read by ML Kit) opens the scanner over the camera; its manual entry answers the page. */
@Config(shadows = [ProcessStart::class, PageScripts::class])
class ScannerFromAPageTest : MoreJobs() {
    @Test
    fun thePagesScanOpensTheScannerAndItsManualEntryAnswersThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        start()
        openPage().ask("scanner", """{"mode":"OCR","manualButtonText":"Type the code"}""")
        // The camera's provider ready, the scanner binds the camera with its text reader.
        assertTrue(until { ProcessCameraProvider.getInstance(activity).isDone })
        rest()
        tap("Type the code")
        // Back on the page, which learns that the code is to be typed.
        assertTrue(PageScripts.answers.toString(), until { PageScripts.answers.any { "User tapped manual entry button" in it } })
        assertTrue(views().any { it is WebView })
    }
}

/** A page's scan request with the camera refused: the scanner's dialog, whose button opens the app's page in the device's settings. */
@Config(shadows = [ProcessStart::class, PageScripts::class])
class ScannerWithoutCameraTest : MoreJobs() {
    @Test
    fun aRefusedCameraShowsTheDialogThatOpensTheAppsSettings() {
        start()
        openPage().ask("scanner", """{"mode":"qr"}""")
        assertTrue(until { shadowOf(activity).lastRequestedPermission != null })
        val prompt = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in prompt.requestedPermissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("No camera access")
        tap("Open settings")
        val settings = startedActivity()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
    }
}

/**
 * A bag left with a product: an hour later the reminder's notification, whose tap opens the order section. The
 * reminder is WorkManager's delayed work; WorkManager counts the delay on the wall clock, which Robolectric doesn't move,
 * so the hour passes in WorkManager's store (the work's enqueue time an hour earlier) and WorkManager schedules again.
 */
class LeftBagReminderTest : MoreJobs() {
    @Test
    fun aBagLeftWithAProductIsRemindedAndTheReminderOpensTheOrder() {
        val app = RuntimeEnvironment.getApplication()
        // A device names the app's process after its package (Robolectric leaves it unset): WorkManager runs work there.
        app.applicationInfo.processName = app.packageName
        start()
        tap("Account")
        tap("Sign in")
        tap(1) // the tutorial's sign in
        type(0, "test@example.com")
        type(1, "Password1!")
        tap(-1)
        waitFor("Personal details")
        tap("Order")
        tapView("changeRestaurantButton")
        tapView("Ok") // the bag alert's go-ahead
        tap("Search")
        type(0, "Strand")
        tap("Order here")
        tapView("Sides")
        tap("Side Salad")
        tapView("doubleButtonRight") // add
        waitFor("1 items")

        val work = WorkManager.getInstance(app).getWorkInfosByTag("1000").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(60 * 60_000L, work.initialDelayMillis)
        val workManager = WorkManagerImpl.getInstance(app)
        thread {
            workManager.workDatabase.workSpecDao().setLastEnqueueTime(work.id.toString(), System.currentTimeMillis() - 61 * 60_000L)
            workManager.rescheduleEligibleWork()
        }.join()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(until { notifications.getNotification(1000) != null })
        val reminder = notifications.getNotification(1000)
        assertEquals("Still hungry?", reminder.extras.getString("android.title"))

        // Its tap: the order section opens.
        controller.pause().stop().destroy()
        launch(shadowOf(reminder.contentIntent).savedIntent)
        waitFor(activity.getString(com.ralnotra.ordering.R.string.order_orderwall_switch_pickup_button))
        assertEquals(RouteName.Order, GlobalContext.get().get<Navigation>().currentRoute.route.name)
    }
}

/** A market preferring a newer build: after the market is picked the start offers the update, and "Maybe later" goes on to the onboarding and home. */
class OptionalUpdateTest : MoreJobs() {
    @Test
    fun aPreferredNewerBuildIsOfferedAndMaybeLaterGoesOn() {
        overrideRemoteConfig(longs = mapOf("optionalUpdate_preferredAndroidVersion" to 1_000_000L, "optionalUpdate_promptAgainInDays" to 7L))
        start(*intArrayOf()) // the market picked; the update comes before the onboarding
        waitFor("Update the app")
        tap("Maybe later")
        onboarding(0, 0, 1, 1)
        waitFor("Double Burger")
    }
}

/**
 * Home's review card, for a user with points entries of late (the stand-in account's orders), once the cards before it
 * are closed: "Needs work" asks for feedback, which is mailed to the market's feedback address.
 */
class UserReviewTest : MoreJobs() {
    @Test
    fun theReviewCardsFeedbackIsMailedToTheFeedbackAddress() {
        start()
        tap("Account")
        tap("Sign in")
        tap(1) // the tutorial's sign in
        type(0, "test@example.com")
        type(1, "Password1!")
        tap(-1)
        waitFor("Personal details")
        // the card before it (notifications) closed, home shows the review card; no points card (far below the limit)
        repeat(3) {
            relaunch("quavaza://quavaza-home")
            waitFor("Double Burger")
            if (!until(30) { shown().any { "Enjoying the app?" in it } }) {
                assertTrue("home shows the points limit card", shown().none { "points limit" in it })
                tap("Close")
            }
        }
        tap("Needs work")
        waitFor("What could be better?")
        tap("Send feedback")
        assertEquals("mailto:feedback@example.com", startedActivity().dataString)
    }
}

private const val SMART_WEB = "quavaza://quavaza-smartweb?weburl="

/** The More tab's jobs' steps: what the program hands another app, the smart web view's page. */
abstract class MoreJobs : JobScreens() {
    /** The next activity the program starts (another app's: the mail app, the browser, the settings). */
    protected fun startedActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue("no activity started", until { app.peekNextStartedActivity() != null })
        return app.nextStartedActivity
    }

    /** The whitelisted page opened from its link and loaded (the bridge's script evaluated in it). */
    protected fun openPage(): WebView {
        val url = "https://www.example.com/page"
        relaunch(SMART_WEB + Uri.encode(url))
        assertTrue(until { views().any { it is WebView } })
        val web = views().filterIsInstance<WebView>().single()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertTrue(PageScripts.scripts.any { "mcd.bridge" in it })
        return web
    }

    /** The page sends [plugin] a request through the bridge, as its script does. */
    protected fun WebView.ask(plugin: String, params: String) {
        val bridge = shadowOf(this).getJavascriptInterface("androidMcdBridge")
        bridge.javaClass.getMethod("dispatchMessage", String::class.java, String::class.java, String::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(bridge, plugin, "cb-$plugin", params, false)
        settle()
    }
}

/** The scripts the program evaluates in its web views, in order (Robolectric keeps only the last). */
@Implements(WebView::class)
class PageScripts : ShadowWebView() {
    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
        super.evaluateJavascript(script, callback)
    }

    companion object {
        val scripts = mutableListOf<String>()
        /** The plugins' answers to the page. */
        val answers get() = scripts.filter { it.startsWith("mcd.bridge.messageResponse(") }
    }
}
