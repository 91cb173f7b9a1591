package com.ralnotra.compose.feature.restaurant

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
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
import org.robolectric.annotation.GraphicsMode

/** The restaurant finder as its link opens it in the program, over the backend stand-in's restaurants. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", shadows = [ProcessStart::class])
class RestaurantFinderTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun theFindersSearchListsTheRestaurantsAndAFilterNarrowsThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val koin = GlobalContext.get()
        runBlocking {
            // the market chosen as a user has done before opening the link
            koin.get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            koin.get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            koin.get<C3AuthenticationRepository>().registerDevice()
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("quavaza://quavaza-restaurant")).setClass(app, MainActivity::class.java)
        val root = Robolectric.buildActivity(MainActivity::class.java, link).setup().get().window.decorView
        settle(root)
        // the onboarding: its welcome, then its location slide (twice: the first tap asks for the permission), analytics and
        // partner slides, each by its second button (the slides draw their buttons' labels without semantics)
        tap(root, "Next")
        repeat(4) { clickables(root)[1].config[SemanticsActions.OnClick].action!!.invoke(); settle(root) }

        // the search button, by its label (the phrase or, before the phrases arrive, its key)
        tap(root, koin.get<RemoteStringRepository>().translate(PhraseKeys.SHARED_SEARCH), PhraseKeys.SHARED_SEARCH.string)
        assertEquals(listOf("King's Cross", "Manchester Piccadilly", "Strand"), restaurantsShown(root))
        tap(root, "Table service")
        assertEquals(listOf("Strand"), restaurantsShown(root))
        // its details, its opening hours, closed by their screen's one button: the details again
        tap(root, "Details")
        tap(root, "Restaurant")
        clickables(root).single().config[SemanticsActions.OnClick].action!!.invoke()
        settle(root)
        assertTrue(ScreenReader.texts(root).toString(), "Contact" in ScreenReader.texts(root))
    }

    private fun restaurantsShown(root: View) = ScreenReader.texts(root).filter { it in setOf("King's Cross", "Manchester Piccadilly", "Strand") }.distinct()

    /** The screen's tappable Compose nodes, outer ones first. */
    private fun clickables(v: View): List<SemanticsNode> {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        return (if (v is RootForTest) nodes(v.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.OnClick in it.config } else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { clickables(v.getChildAt(it)) } else emptyList())
    }

    /** Taps the innermost clickable that shows one of [label] (as text or content description), then lets the screen settle. */
    private fun tap(root: View, vararg label: String) {
        fun shows(n: SemanticsNode): Boolean = (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it in label } || n.children.any(::shows)
        (clickables(root).lastOrNull(::shows) ?: error("no ${label.toList()} in ${ScreenReader.texts(root)}")).config[SemanticsActions.OnClick].action!!.invoke()
        settle(root)
    }

    /** Runs the screen and draws it, as a display does, until the tap's outcome shows. */
    private fun settle(root: View) = repeat(3) { ScreenReader.settle(); ScreenReader.screenshot(root) }
}

/**
 * The finder near the device (its location allowed): Pickup opens it (it waited for the device's location for good), its
 * search lists the restaurants nearest first with their distances, and the one chosen opens its menu.
 */
class RestaurantsNearTheDeviceTest : com.ralnotra.ordering.OrderingScreens() {
    @Test
    fun theFinderListsTheRestaurantsNearestTheDeviceFirst() {
        start()
        // the location allowed in the system's settings
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        tap("Order")
        assertTrue(until { view("leftButton").hasOnClickListeners() })
        tapView(activity.getString(com.ralnotra.ordering.R.string.order_orderwall_switch_pickup_button))
        tap("Search")
        waitFor("205 m")
        assertEquals(listOf("Strand", "King's Cross", "Manchester Piccadilly"), shown().filter { it in setOf("King's Cross", "Manchester Piccadilly", "Strand") }.distinct())
        tap("Order here")
        scrollTo("Sides")
    }
}
