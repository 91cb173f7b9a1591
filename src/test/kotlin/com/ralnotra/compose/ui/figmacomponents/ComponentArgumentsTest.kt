package com.ralnotra.compose.ui.figmacomponents

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralnotra.compose.feature.privacyanddata.PrivacyAndDataContent
import com.ralnotra.core.models.UrlLink
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataState
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.privacyanddata.models.PrivacyAndDataItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sun.misc.Unsafe

/** The shared components hand their arguments on to the components they draw. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentArgumentsTest {

    /** Composes [content] in an activity and returns every semantics node it shows. */
    private fun show(content: @Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        ScreenReader.runFor(1000)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun labels(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun List<SemanticsNode>.tap(label: String) =
        first { label in labels(it) }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun partnersButtonIsShownOncePerConsentWhateverItsLinks() {
        val viewModel = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
            .let { (it.get(null) as Unsafe).allocateInstance(PrivacyAndDataViewModel::class.java) as PrivacyAndDataViewModel }
        val links = listOf(UrlLink("Privacy statement", null, "https://example.com/a"), UrlLink("Cookies", null, "https://example.com/b"))
        val consents = listOf(
            PrivacyAndDataItem("a", true, "Advertising", contentDescription = null, listOfPartnersButtonText = "Partners", links = links),
            PrivacyAndDataItem("b", true, "Analytics", contentDescription = null, listOfPartnersButtonText = "Vendors"),
        )
        val nodes = show { PrivacyAndDataContent(viewModel, PrivacyAndDataState.PrivacyAndData(consents, false), idPath = "t") }
        assertEquals(listOf(1, 1), listOf("Partners", "Vendors").map { label -> nodes.count { label in labels(it) } })
    }

    @Test
    fun singleStickyButtonRunsThePrimaryHandler() {
        var tapped = false
        show {
            ButtonSticky("t", Modifier, ButtonStickyType.SINGLE, "Continue", "", onPrimaryClick = { tapped = true })
        }.tap("Continue")
        assertTrue(tapped)
    }

    @Test
    fun doubleStickyButtonLabelledSecondaryRunsTheSecondaryHandler() {
        var tapped = ""
        show {
            ButtonSticky("t", Modifier, ButtonStickyType.DOUBLE, "Clear", "Apply", { tapped = "secondary" }, { tapped = "primary" })
        }.tap("Apply")
        assertEquals("secondary", tapped)
    }

    @Test
    fun wideIllustrationHeadlineShowsItsMiddleLineAndBottomButton() {
        var tapped = false
        val nodes = show {
            HeadlineWithWideIllustration("t", illustration = null, headline = "Title", topLine = "Top", middleline = "Middle",
                bottomLine = "More", onClick = { tapped = true })
        }
        assertTrue(nodes.flatMap(::labels).any { "Middle" in it })
        nodes.tap("More")
        assertTrue(tapped)
    }
}
