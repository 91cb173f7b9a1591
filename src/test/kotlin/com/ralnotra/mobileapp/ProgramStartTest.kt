package com.ralnotra.mobileapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start as a new user runs it, from the launcher activity, with the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = [ProcessStart::class])
class ProgramStartTest {
    /** The program starts Koin once a process; the next test's process starts its own. */
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun newUserPicksMarketPassesOnboardingAndReachesHome() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        var controller = Robolectric.buildActivity(MainActivity::class.java, launcher()).setup()
        val screen = { controller.get() }

        assertTrue(waitFor(screen(), "MarketPickerIllustration"))
        clickables(screen()).first().tap() // the region field
        assertTrue(waitFor(screen(), "United Kingdom"))
        // A row's tappable layer is drawn just before (under) its texts.
        val list = nodes(screen())
        list.take(list.indexOfFirst { "United Kingdom" in text(it) }).last { it.config.getOrNull(SemanticsActions.OnClick) != null }.tap()
        assertTrue(waitFor(screen(), "United Kingdom"))
        clickables(screen()).last().tap() // continue
        // The onboarding's slides: welcome, location (not now), analytics and partners (each answered).
        for ((slide, answer) in listOf("Welcome" to 0, "Restaurants near you" to 0, "Help us improve the app" to 1, "Our partners" to 1)) {
            assertTrue(slide, waitFor(screen(), slide))
            clickables(screen())[answer].tap()
        }
        // Home's news feed holds the stand-in's advertisements.
        assertTrue(waitFor(screen(), "New: Double Burger"))

        // The next start goes straight to home.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher()).setup()
        assertTrue(waitFor(screen(), "New: Double Burger"))
        assertFalse(nodes(screen()).any { "Welcome" in text(it) })
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /** Runs the screen (drawing its frames, as a display would) until a text or test tag containing [part] shows. */
    private fun waitFor(activity: Activity, part: String): Boolean {
        repeat(60) {
            ScreenReader.settle(10)
            ScreenReader.screenshot(activity.window.decorView)
            if (nodes(activity).any { part in text(it) }) return true
            Thread.sleep(100)
        }
        return false
    }

    /** The screen's semantics nodes in the order they are drawn. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) {
            out += n
            n.children.forEach(::node)
        }
        fun walk(v: View) {
            if (v is RootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun clickables(activity: Activity) = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString() +
        n.config.getOrNull(SemanticsProperties.TestTag).orEmpty()

    private fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle(10)
    }
}
