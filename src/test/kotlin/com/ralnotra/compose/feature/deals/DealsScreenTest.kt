package com.ralnotra.compose.feature.deals

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import android.view.View
import android.view.ViewGroup
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.presentation.deals.DealsState
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.config.ConfigRepository
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import shared.ui.delegates.TabBarDelegate

/** The deals list as its destination shows it, over the started program's Koin graph and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp", shadows = [ProcessStart::class])
class DealsScreenTest {
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun anActionCardClosedOnTheDealsListLeavesItAndIsMarkedSeen() {
        runBlocking {
            get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            get<C3AuthenticationRepository>().registerDevice()
            // What the initialization sets up before the tabs open: the consent state, the Plexure configuration.
            get<AccountRepository>().initializeConsentState(false)
            get<ConfigRepository>().initialize()
            val tokens = get<AccountRepository>().loginUser("test@example.com", "Password1!")
            get<AuthenticationHandler>().updateAffectedDataBeforeLogin()
            get<AuthenticationRepository>().applyConsumerTokens(tokens)
            get<AuthenticationHandler>().updateAffectedDataAfterLogin()
        }
        val viewModel = get<DealsViewModel>()
        val params = get<RouteParametersSerializer>().serializeRouteParams(Route.Deals, Route.Deals.Params())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The list's footer animation loops forever: the screen composes with a policy that holds endless animations
        // (as Compose's test tooling does), so the main looper can settle.
        activity.window.decorView.let { it.compositionContext = it.createLifecycleAwareWindowRecomposer(HoldEndlessAnimations, activity.lifecycle) }
        activity.setContent {
            AppTheme {
                DealsScreen(get<SelectedMarketAndLanguage>(), viewModel, TabBarDelegate(mutableStateOf(false)), true, params)
            }
        }
        // The deals arrive from the backend stand-in in real time: wait up to 10 s for them.
        for (i in 0 until 200) {
            if (viewModel.state.value is DealsState.Deals) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ScreenReader.settle()
        val root = activity.window.decorView
        val card = (viewModel.state.value as DealsState.Deals).actionCard!!
        assertTrue(ScreenReader.texts(root).toString(), card.headline in ScreenReader.texts(root))

        nodes(root).first { SemanticsProperties.ContentDescription in it.config && card.accessibilityCloseButtonText in it.config[SemanticsProperties.ContentDescription] }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle()
        assertFalse(card.headline in ScreenReader.texts(root))
        assertTrue(get<AdvertisementRepository>().hasSeenCard(card.id))
    }

    private object HoldEndlessAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** Every semantics node of the Compose roots on the screen, actions included. */
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }
}
