/*
 * Shows the deals tutorial screen by copying the view model's state into local Compose state and
 * drawing it under a fixed navigation bar. Below the bar it shows an error screen, the tutorial
 * slides or a loader, depending on the current state. On first composition it sets tab bar
 * visibility, focuses the screen, sends ViewAppeared with params and then collects state updates.
 * Retrying from the error screen sends ViewAppeared again. Finishing the slides sends
 * TutorialCompleted and pops the back stack.
 */
package com.ralnotra.compose.feature.dealstutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.navigation.NavController
import com.ralnotra.presentation.dealstutorial.DealsTutorialEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.Tutorial
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.toSlideData
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.dealstutorial.DealsTutorialState
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun DealsTutorialScreen(
    viewModel: DealsTutorialViewModel,
    navController: NavController,
    tabBarDelegate: TabBarDelegate,
    isStateless: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // Name of the enclosing function, used as the screen's id path
    val screenName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Starts from the view model's current value so the first frame has a state before the effect
    // begins collecting.
    val state = remember {
        mutableStateOf(viewModel.state.value)
    }
    val focusRequester = remember { FocusRequester() } // focusing the screen composable

    // The constant key runs this block once while the screen stays in composition, not on each
    // recomposition. The collect call suspends for as long as the effect lives, so it must come
    // last; any step placed after it would never run.
    LaunchedEffect(true) {
        // The tab bar is shown only when the screen is stateless.
        tabBarDelegate.showTabBar.value = isStateless
        // This runs after composition, so the requester is already attached to the Column's
        // modifier when focus is requested.
        focusRequester.requestFocus()
        viewModel.emit(DealsTutorialEvent.ViewAppeared(params))
        viewModel.state.collect { state.value = it }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
            .focusRequester(focusRequester = focusRequester)
            .focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The headline reads translations from whichever state is current, so every state variant
        // must supply translations.
        NavigationBar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            headline = state.value.translations.tutorialHeader,
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() },
            idPath = screenName
        )
        // Null accessibility strings become empty. When the last slide is shown, completion is
        // reported before the screen leaves the back stack.
        when (val currentState = state.value) {
            is DealsTutorialState.GenericError -> CommonErrorScreen(modifier = Modifier.fillMaxSize(), state = currentState.errorState, clickAction = { viewModel.emit(DealsTutorialEvent.ViewAppeared(params)) }, idPath = screenName)
            is DealsTutorialState.DealsTutorial -> Tutorial(
                locatorId = screenName,
                modifier = Modifier.fillMaxSize(),
                slides = currentState.slides.map { it.toSlideData() },
                doneButtonText = currentState.translations.doneButtonText,
                nextButtonContentDescription = currentState.translations.nextButtonContentDescription,
                getIndexAccessibleString = { currentState.getIndexAccessibilityString(it).orEmpty() },
                previousButtonText = currentState.translations.previousButtonContentDescription,
                onSlideShown = {
                    viewModel.emit(DealsTutorialEvent.TutorialCompleted)
                    navController.popBackStack()
                })
            is DealsTutorialState.Loading -> FullScreenLoader(idPath = screenName)
        }
    }

}
