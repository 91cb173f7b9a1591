package com.ralnotra.compose.feature.globalcampaign

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.presentation.globalcampaign.GlobalCampaignEffect
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState
import com.ralnotra.presentation.globalcampaign.GlobalCampaignViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.ui.delegates.TabBarDelegate

/** The global campaign destination over the started program's Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp", shadows = [ProcessStart::class])
class GlobalCampaignScreenTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun aCampaignTheMarketLacksShowsItsNoticeAndItsButtonLeaves() {
        val viewModel = GlobalContext.get().get<GlobalCampaignViewModel>()
        val effects = mutableListOf<GlobalCampaignEffect>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effect.collect { effects += it } }
        val params = GlobalContext.get().get<RouteParametersSerializer>()
            .serializeRouteParams(Route.GlobalCampaign, Route.GlobalCampaign.Params("no-such-campaign"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                GlobalCampaignScreen(rememberNavController(), viewModel, TabBarDelegate(mutableStateOf(false)), false, params, NavigationButton.BACK)
            }
        }
        ScreenReader.settle()
        val root = activity.window.decorView
        val state = viewModel.state.value as GlobalCampaignState.NotAvailableInMarket
        assertTrue(ScreenReader.texts(root).toString(), state.title in ScreenReader.texts(root))
        nodes(root).first { SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(state.buttonText) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle()
        collector.cancel()
        assertTrue(effects.toString(), effects.any { it is GlobalCampaignEffect.Navigation })
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }
}
