/*
 * Shows the market picker screen: a navigation bar at the top, and under it an error view, a
 * full-screen loader or the picker content, depending on the view model's state. The view model's
 * state flow is copied into a Compose state holder, and each recomposition reads that holder to
 * choose the branch. On first composition the screen sets the tab bar visibility, starts
 * collecting the state and sends the appear event with the given params.
 */
package com.ralnotra.compose.feature.marketpicker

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
import com.ralnotra.presentation.marketpicker.MarketPickerEvent
import com.ralnotra.compose.feature.marketpicker.content.MarketPickerMainContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.marketpicker.MarketPickerState
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Entry composable. Going back, retrying and the picker's own interactions all act through the
 * passed view model and nav controller, not through local logic.
 */
@Composable
public fun MarketPickerScreen(
    viewModel: MarketPickerViewModel,
    navController: NavController,
    tabBarDelegate: TabBarDelegate,
    isTabBarVisible: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Name of the enclosing composable, used as the screen id.
    val screenName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // Starts from the flow's current value, so the first frame already shows a real state before
    // collection delivers anything; remember keeps this holder across recompositions.
    val state = remember { mutableStateOf(viewModel.state.value) }
    
    // The key is a constant, so this block runs once per entry into composition; a later change to
    // isTabBarVisible is not pushed to the delegate.
    LaunchedEffect(key1 = true) {
        tabBarDelegate.showTabBar.value = isTabBarVisible
        launch {
            // Each emitted state replaces the held value, and that write recomposes every reader
            // of state.value below.
            viewModel.state.collect { newState ->
                withContext(Dispatchers.Main) {
                    state.value = newState
                }
            }
        }
        // The collection runs in its own coroutine, so this is sent at once. The error screen's
        // retry action makes the same call with the same params.
        viewModel.emit(MarketPickerEvent.ViewAppeared(params))
    }
    
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // The three branches share the mainContent reference, which works because only one branch
        // is composed at a time.
        val (navigationBar, mainContent) = createRefs()
        
        // Pinned to the top edge and stretched across the full width; its click only pops the back
        // stack.
        NavigationBar(
            idPath = screenName,
            navigationButtonType = navigationButton,
            modifier = Modifier.constrainAs(navigationBar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            onClick = {
                navController.popBackStack()
            }
        )
        
        // Reading state.value here ties the branch choice to the latest collected state.
        when (val currentState = state.value) {
            is MarketPickerState.GenericError -> {
                // Fills the space between the navigation bar's bottom and the parent's bottom.
                CommonErrorScreen(
                    idPath = screenName,
                    state = currentState.errorState,
                    modifier = Modifier.constrainAs(mainContent) {
                        top.linkTo(navigationBar.bottom)
                        start.linkTo(navigationBar.start)
                        end.linkTo(navigationBar.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    clickAction = {
                        viewModel.emit(MarketPickerEvent.ViewAppeared(params))
                    }
                )
            }
            
            is MarketPickerState.Loading -> {
                FullScreenLoader(
                    idPath = screenName,
                    Modifier.constrainAs(mainContent) {
                        // Unlike the other branches, the loader is linked to the parent's top, so
                        // it covers the full height, including the navigation bar's area.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                )
            }
            
            is MarketPickerState.MarketPicker -> {
                // Gets the view model itself, so it can send its own events.
                MarketPickerMainContent(
                    idPath = screenName,
                    translations = currentState.translations,
                    language = currentState.selectedLanguage,
                    market = currentState.selectedMarket,
                    viewModel = viewModel,
                    modifier = Modifier.constrainAs(mainContent) {
                        top.linkTo(navigationBar.bottom)
                        start.linkTo(navigationBar.start)
                        end.linkTo(navigationBar.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                )
            }
        }
    }
}
