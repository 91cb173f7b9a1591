/*
 * Renders the points-history screen: a navigation bar pinned to the top and, below it, one content
 * area chosen from the view model's current state, showing history, an error with retry, or a
 * loader. On first composition it sets tab-bar visibility, starts the load with params, and then
 * copies every emitted state into local Compose state, whose changes drive recomposition. The back
 * button pops the navigation stack.
 */
package com.ralnotra.compose.feature.points

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryState
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun MyPointsHistoryScreen(
    navController: NavController,
    viewModel: DealsMyPointsHistoryViewModel,
    tabBarDelegate: TabBarDelegate,
    forceUnloggedHeader: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // Id prefix derived from the name of the enclosing composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded with the view model's current value so the first frame can render before collection
    // starts; after that, only the collector below writes it.
    val state = remember { mutableStateOf(viewModel.state.value) }
    // The key is a constant, so this runs once per entry into composition and is cancelled, ending
    // collection, when the screen leaves it.
    LaunchedEffect(true) {
        // The tab bar is shown only when forceUnloggedHeader is true.
        tabBarDelegate.showTabBar.value = forceUnloggedHeader
        viewModel.loadMyPointsHistory(params)
        // collect suspends for as long as the effect lives, so any statement placed after it would
        // never run; it must stay last.
        viewModel.state.collect { state.value = it }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (navigationBar, content) = createRefs()
        // Title and button description are read from the base state type, so they show in every
        // branch below.
        NavigationBar(
            idPath,
            Modifier.constrainAs(navigationBar) {
                top.linkTo(parent.top)
            },
            navigationButton,
            { navController.popBackStack() },
            state.value.translations.navigationButtonContentDescription,
            state.value.translations.myPointsHistoryHeader,
        )
        when (val currentState = state.value) {
            is DealsMyPointsHistoryState.MyPointsHistory -> {
                MyPointsHistoryContent(
                    idPath,
                    Modifier.constrainAs(content) {
                        // With fillToConstraints, the content takes exactly the height between the
                        // bar's bottom and the parent's bottom.
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                    currentState
                )
            }

            is DealsMyPointsHistoryState.GenericError -> {
                // Retry reruns the same load with the original params, and its result reaches the
                // screen through the collector started in the effect.
                CommonErrorScreen(
                    idPath,
                    Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                    currentState.errorState,
                    { viewModel.loadMyPointsHistory(params) }
                )
            }

            is DealsMyPointsHistoryState.Loading -> {
                FullScreenLoader(
                    idPath,
                    Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
                )
            }
        }
    }
}
