/*
 * Builds composable lambdas rather than drawing anything itself. Each overload captures its
 * arguments and returns content for a caller to place. One returns a BoxScope sheet body that
 * forwards every argument, in order, to RestaurantFilterContent. The other returns scaffold
 * content that receives the scaffold's inner padding, adds a padding transform applied only in
 * landscape, shows the navigation graph, and can show a debug host above it. Because
 * navController, toastDelegate and debugMenuVisible are read inside the lambda, a change to any of
 * them recomposes the box.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.ralnotra.compose.feature.restaurant.RestaurantFilterContent
import com.ralnotra.compose.integration.MainViewModel
import com.ralnotra.compose.integration.NavGraph
import com.ralnotra.compose.tooling.debugmenu.DebugNavHost
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.utils.extensions.Ref
import com.ralnotra.compose.ui.utils.extensions.doInLandscape
import quavaza.platform_compose.BuildConfig
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate
import timber.log.Timber

// Content of the restaurant filter quick action sheet.
fun RootScreenContent(
    headerText: String,
    filterItems: List<TabBarItem>,
    primaryLabel: String,
    secondaryLabel: String,
    onPrimaryClick: () -> Unit,
    tertiaryLabel: String,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    extraContent: @Composable () -> Unit
): @Composable BoxScope.() -> Unit = {
    RestaurantFilterContent(
        headerText,
        filterItems,
        primaryLabel,
        secondaryLabel,
        onPrimaryClick,
        tertiaryLabel,
        onSecondaryClick,
        onTertiaryClick,
        extraContent
    )
}

// Scaffold content hosting the navigation graph and, when enabled, the debug menu.
fun RootScreenContent(
    landscapePadding: PaddingValues,
    logPrefix: String,
    toastDelegate: MutableState<ToastDelegate>,
    tabBarDelegate: TabBarDelegate,
    navGraphRoute: String,
    sheetShapeDelegate: SheetShapeDelegate,
    coroutineScope: CoroutineScope,
    mainViewModel: MainViewModel,
    navController: State<NavHostController>,
    debugMenuVisible: MutableState<Boolean>
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(
        modifier = Modifier
            .padding(padding)
            .doInLandscape(remember(landscapePadding) { PaddingValuesTransform(landscapePadding, 1) })
    ) {
        // Counts recompositions of this scope for debug logging
        val compositions = remember { Ref(0) }
        // SideEffect runs after a composition is applied, so the log line reads the count before
        // it is incremented. The first composition logs 0, the second logs 1.
        SideEffect { compositions.value++ }
        Timber.tag("MCDInspect").d("$logPrefix - Compositions: Scaffold NavGraph ${compositions.value}")

        // Reading .value here means a new controller or toast delegate recomposes the graph with
        // it.
        NavGraph(navController.value, toastDelegate.value, tabBarDelegate, navGraphRoute, sheetShapeDelegate)

        // Both checks are needed, so a build with showDebugMenu false never shows the host even
        // while the state is true. The actions passed in are remembered so they keep their
        // identity across recompositions, and the scope action is rebuilt only when coroutineScope
        // changes.
        if (BuildConfig.showDebugMenu && debugMenuVisible.value) {
            DebugNavHost(
                remember(coroutineScope) { CoroutineScopeAction(coroutineScope, 1) },
                remember { MutableStateAction(debugMenuVisible, 27) }
            )
        }
    }
}
