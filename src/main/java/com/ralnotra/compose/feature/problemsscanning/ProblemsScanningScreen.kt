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

import com.EdgeLinkConstraints
import com.BelowReferenceConstraints5
import com.ConstrainBelowReference
import com.ConstrainToBottomOfLayout
import com.NavigateBackAction2
import com.RetryOnErrorAction
import com.ScreenSetupCoroutine
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningState
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningViewModel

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
    // updates reach the UI only through writes to this holder, which the setup coroutine receives.
    val state = remember { mutableStateOf(viewModel.state.value) }
    // The constant key runs this setup once when the screen enters composition and cancels it when
    // the screen leaves. Recomposition never restarts it, and neither does a new params value.
    LaunchedEffect(true) {
        ScreenSetupCoroutine(
            tabBarDelegate,
            showTabBar,
            viewModel,
            state,
            params
        ).invoke()
    }
    ConstraintLayout(
        modifier =
        modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (navigationBar, content) = createRefs()
        // Read before the state switch, so every state type must carry translations.
        val translations = state.value.translations

        NavigationBar(
            modifier = Modifier.constrainAs(navigationBar, EdgeLinkConstraints),
            idPath = screenId,
            navigationButtonType = navigationButton,
            onClick = NavigateBackAction2(navController),
            headline = translations.problemWithScanningHeader
        )
        // Each branch constrains the same content ref. Only one branch composes at a time, so that
        // ref is bound once.
        when (val value = state.value) {
            is DealsProblemWithScanningState.GenericError -> {
                // Retry gets the same params as the first setup, so a reload repeats the original
                // request.
                CommonErrorScreen(didClickRefresh = RetryOnErrorAction(viewModel, params), state = value.errorState, screenId = screenId,
                    modifier = Modifier.constrainAs(content, BelowReferenceConstraints5(navigationBar)))
            }

            is DealsProblemWithScanningState.Loading -> {
                FullScreenLoader(idPath = screenId, modifier = Modifier.constrainAs(content, ConstrainToBottomOfLayout(navigationBar)))
            }

            is DealsProblemWithScanningState.ProblemWithScanning -> {
                ProblemScanningContent(screenId = screenId,
                    modifier = Modifier.constrainAs(content, ConstrainBelowReference(navigationBar)), state = value)
            }
        }
    }
}
