/*
 * Renders the my-points page as a navigation bar pinned to the top, with a body below it chosen
 * from the view model's state: an error screen with retry, a full-screen loader, or the points
 * content. On first composition it applies the tab bar visibility, asks the view model to load
 * with params, then copies each new state into local Compose state that drives recomposition.
 * Focus in the whole layout is blocked while the current route contains the glossary route.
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
import androidx.navigation.compose.currentBackStackEntryAsState

import com.ralnotra.presentation.dealsmypoints.DealsMyPointsEvent
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.blockFocus
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel

import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun MyPointsScreen(
    navController: NavController,
    viewModel: DealsMyPointsViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    tabBarDelegate: TabBarDelegate,
    tabBarVisible: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Name of the enclosing composable, passed down as the id path of the child components
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeded with the view model's current value so the first frame has a state to render before
    // collection in the effect below starts.
    val state = remember { mutableStateOf(viewModel.state.value) }
    val currentBackStackEntryState = navController.currentBackStackEntryAsState()
    // False when there is no back stack entry, destination or route; the flag is also passed to
    // the points content.
    val isMyPointsGlossary = currentBackStackEntryState.value?.destination?.route?.contains(Screen.MyPointsGlossary.route) ?: false
    // A constant key runs this once per entry into composition; leaving composition cancels the
    // coroutine and with it the collection.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = tabBarVisible
        // Must come before collect, which keeps suspending while the flow is active, so a line
        // after it would not run until collection ends.
        viewModel.emit(DealsMyPointsEvent.ViewAppeared(params))
        viewModel.state.collect { state.value = it }
    }

    ConstraintLayout(
        modifier = Modifier.blockFocus(isMyPointsGlossary)
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (navigationBar, content) = createRefs()
        NavigationBar(
            idPath,
            Modifier.constrainAs(navigationBar) {
                top.linkTo(parent.top)
            },
            navigationButton,
            {
                navController.popBackStack()
            },
            state.value.translations.navigationButtonContentDescription,
            state.value.translations.myPointsHeader,
        )
        // Every branch ties the same content ref from the bar's bottom to the parent's bottom with
        // fillToConstraints, so the body takes the remaining height. The casts below are needed
        // because state.value is read through a property getter and cannot be smart-cast.
        when (state.value) {
            is DealsMyPointsState.GenericError -> {
                CommonErrorScreen(
                    idPath,
                    Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                    (state.value as DealsMyPointsState.GenericError).errorState,
                    {
                        // Retry repeats the initial load event with the same params.
                        viewModel.emit(DealsMyPointsEvent.ViewAppeared(params))
                    }
                )
            }
            is DealsMyPointsState.Loading -> {
                FullScreenLoader(
                    idPath,
                    Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
                )
            }
            is DealsMyPointsState.MyPoints -> {
                MyPointsContent(
                    idPath,
                    Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                    state.value as DealsMyPointsState.MyPoints,
                    viewModel,
                    selectedMarketAndLanguage,
                    isMyPointsGlossary
                )
            }
        }
    }
}
