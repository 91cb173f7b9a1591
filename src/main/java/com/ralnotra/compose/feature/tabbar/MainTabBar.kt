/*
 * Draws the tab bar from a TabBarViewModel's state and marks the tab that matches the current
 * navigation destination. On first composition it sends ViewAppeared, then copies each state the
 * view model emits into a remembered local, so every change recomposes the bar. Nothing is drawn
 * while loading. In the TabBar state each item is turned into TabData by toTabData, and a tap
 * sends TabPressed with the item at the tapped index.
 */
package com.ralnotra.compose.feature.tabbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.ralnotra.presentation.tabbar.TabBarEvent
import com.ralnotra.compose.navigation.toScreenRoute
import com.ralnotra.compose.ui.figmacomponents.TabBar
import com.ralnotra.compose.ui.figmacomponents.TabData
import com.ralnotra.compose.ui.utils.extensions.Ref
import com.ralnotra.presentation.tabbar.TabBarState
import com.ralnotra.presentation.tabbar.TabBarViewModel
import com.ralnotra.presentation.tabbar.models.TabBarItem
import shared.utils.simplifyMethodName
import timber.log.Timber

@Composable
fun MainTabBar(
    navController: NavController,
    viewModel: TabBarViewModel,
    modifier: Modifier,
) {
    // Name of the enclosing method after simplifyMethodName, or empty if it cannot be resolved;
    // passed to child components as their id and used in the log line.
    val idPath =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // Seeded with the current state so the first frame matches the view model before the collector
    // starts.
    var statePosition by remember {
        mutableStateOf(viewModel.state.value)
    }

    val backStackEntry = navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry.value?.destination?.route
    // The back stack entry's "params" argument, or null when absent; compared with each item's
    // route params for selection.
    val params = backStackEntry.value?.arguments?.getString("params")
    val lifecycleOwner = LocalLifecycleOwner.current
    // A constant key runs this once per entry into composition; collect suspends for as long as
    // the composable stays, so ViewAppeared must be emitted before it.
    LaunchedEffect(key1 = true) {
        viewModel.emit(TabBarEvent.ViewAppeared)
        // Mirror the view model state into the remembered state
        viewModel.state.collect { statePosition = it }
    }

    when (statePosition) {
        is TabBarState.Loading -> {
            // Loading
        }

        is TabBarState.TabBar -> {
            val tabBar = statePosition as TabBarState.TabBar
            // SideEffect runs after each successful composition of this branch, so this remembered
            // counter tracks recompositions for the debug log below.
            val recompositions = remember { Ref(0) }
            SideEffect { recompositions.value++ }
            Timber.tag("MCDInspect").d("${idPath} - Compositions: MainTabBar ${recompositions.value}")

            // The tab data is rebuilt on each composition from the current route, so selection
            // follows navigation.
            TabBar(
                idPath,
                modifier,
                data = tabBar.items.map { it.toTabData(currentRoute, params) },
                onItemClick = { index ->
                    viewModel.emit(TabBarEvent.TabPressed(tabBar.items[index]))
                },
            )
        }
    }
}

fun TabBarItem.toTabData(
    currentRoute: String?,
    routeParams: String?,
): TabData =
    TabData(
        title = this.title,
        icon = this.image,
        selected = currentRoute != null && try {
            // Query strings are dropped before comparing paths: "home?x=1" against a screen route
            // "home?y=2" compares "home" with "home", and the tab is then selected only if its
            // route params equal the "params" argument.
            currentRoute.split("?").first() == this.route.toScreenRoute().split("?").first() && this.route.params == routeParams
        } catch (e: Exception) {
            // Any exception while building or comparing the route is logged and leaves the tab
            // unselected.
            Timber.e(e)
            false
        },
    )
