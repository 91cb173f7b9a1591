/*
 * Draws the problem-with-scanning screen: a navigation bar at the top and, below it, an error
 * view, a loader or the content, chosen by the type of the latest view model state. A one-time
 * effect sets the tab bar's visibility, starts copying the view model's state into a local holder,
 * and sends ViewAppeared with params. Retrying after an error sends that same event again.
 */
package com.ralnotra.compose.feature.problemsscanning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.ConstrainToBottomOfLayout
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningEvent
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningState
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningViewModel

import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun ProblemsScanningScreen(
    modifier: Modifier =
        Modifier,
    navController: NavController,
    viewModel: DealsProblemWithScanningViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // Screen id is derived from the name of this enclosing function
    val screenId = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded with the view model's current value so the first frame has something to draw. Later
    // updates reach the UI only through writes to this holder, which the collection below makes.
    val state = remember { mutableStateOf(viewModel.state.value) }
    // The constant key means this block runs once when the screen enters composition and is not
    // restarted on recomposition; leaving composition cancels it together with the child
    // collector.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = showTabBar
        // Collection never completes, so it runs in its own child coroutine; run inline, it would
        // suspend forever and the event below would never be sent.
        launch { viewModel.state.collect { state.value = it } }
        viewModel.emit(DealsProblemWithScanningEvent.ViewAppeared(params))
    }
    ConstraintLayout(
        modifier =
        modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (navigationBar, content) = createRefs()
        // Read from the state's shared type, so the header text is shown in the error and loading
        // states as well.
        val translations = state.value.translations

        NavigationBar(
            modifier = Modifier.constrainAs(navigationBar) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            idPath = screenId,
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() },
            headline = translations.problemWithScanningHeader
        )
        // Only these three state types draw anything under the bar.
        when (val value = state.value) {
            is DealsProblemWithScanningState.GenericError -> {
                // Retrying reuses the original params, so it repeats the first request exactly
                // rather than sending a separate retry event.
                CommonErrorScreen(idPath = screenId, modifier = Modifier.constrainAs(content) { fillBelow(navigationBar) },
                    state = value.errorState, clickAction = { viewModel.emit(DealsProblemWithScanningEvent.ViewAppeared(params)) })
            }

            is DealsProblemWithScanningState.Loading -> {
                FullScreenLoader(idPath = screenId, modifier = Modifier.constrainAs(content, ConstrainToBottomOfLayout(navigationBar)))
            }

            is DealsProblemWithScanningState.ProblemWithScanning -> {
                ProblemScanningContent(idPath = screenId,
                    modifier = Modifier.constrainAs(content) { fillBelow(navigationBar) }, state = value)
            }
        }
    }
}

// Spans the space between the bottom of [anchor] and the parent's bottom, across the full width.
private fun ConstrainScope.fillBelow(anchor: ConstrainedLayoutReference) {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(anchor.bottom)
    // Linking both top and bottom, together with the fillToConstraints height, gives the content
    // exactly the height left below the anchor.
    bottom.linkTo(parent.bottom)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
}
