package com.ralnotra.compose.feature.reportanissue

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.compose.rememberNavController
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.ui.delegates.TabBarDelegate

/** Report an issue as its destination shows it, over the started program's Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp", shadows = [ProcessStart::class])
class ReportAnIssueScreenTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun theTickedIssueIsMailedToTheFeedbackAddress() {
        runBlocking { GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB") }
        val strings = GlobalContext.get().get<RemoteStringRepository>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                ReportAnIssueScreen(GlobalContext.get().get<ReportAnIssueViewModel>(), TabBarDelegate(mutableStateOf(false)), true,
                    NavigationButton.BACK, rememberNavController(), "")
            }
        }
        ScreenReader.settle()
        tap(activity.window.decorView, strings.translate(PhraseKeys.HELP_AND_SUPPORT_REPORT_ACCOUNT_SIGN_IN))
        tap(activity.window.decorView, strings.translate(PhraseKeys.SHARED_CONTINUE))
        // The view model builds the mail off the main thread: wait up to 5 s for the mail app's start.
        val mail = (0 until 100).firstNotNullOfOrNull { ScreenReader.settle(2); shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(50) } }!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@example.com", mail.dataString!!.substringBefore('?'))
        val body = Uri.parse(mail.dataString!!.replaceFirst("mailto:", "mailto://")).getQueryParameter("body")!!
        assertTrue(body, strings.translate(PhraseKeys.HELP_AND_SUPPORT_REPORT_ACCOUNT_SIGN_IN) in body)
    }

    private fun tap(view: View, text: String) =
        nodes(view).first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
            .config[SemanticsActions.OnClick].action!!.invoke().also { ScreenReader.settle() }

    /** Every semantics node of the Compose roots under the view, actions included. */
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }
}
