/*
 * Picks what the points glossary screen shows from the view model's state: a full-screen loader,
 * the glossary quick action sheet, or a common error screen. On first composition it sets tab bar
 * visibility, emits ViewAppeared with params, and then mirrors the view model's state into local
 * Compose state. Both the "got it" button and the error retry send events back to the view model,
 * and retry re-emits ViewAppeared with the same params.
 */
package com.ralnotra.compose.feature.points

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryState
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel

import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun MyPointsGlossaryScreen(
        viewModel: DealsMyPointsGlossaryViewModel,
        tabBarDelegate: TabBarDelegate,
        isActive: Boolean,
        controller: NavController? = null,
        params: String
) {
    // Name of the enclosing composable, resolved through a local anonymous class
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded with the view model's current value so the first frame renders a matching branch
    // before collection starts.
    val state = remember { mutableStateOf(viewModel.state.value) }
    // The constant key runs this effect once per entry into composition, so later changes to
    // isActive or params are not re-applied here. collect suspends for as long as the effect
    // lives, so it must come last; any statement placed after it would not run while the flow is
    // still emitting.
    LaunchedEffect(
            key1 = true,
            block = {
                tabBarDelegate.showTabBar.value = isActive
                viewModel.emit(DealsMyPointsGlossaryEvent.ViewAppeared(params))
                viewModel.state.collect { state.value = it }
            }
    )
    // The local state shadows the holder, so each branch reads a single snapshot of the current
    // value.
    when (val state = state.value) {
        is DealsMyPointsGlossaryState.Loading -> FullScreenLoader(
                idPath = idPath,
                modifier = Modifier.fillMaxSize()
        )

        is DealsMyPointsGlossaryState.DealsMyPointsGlossary -> MyPointsGlossaryQAS(
                navigationTitle = state.translations.navigationTitle,
                ctaButtonTitle = state.translations.ctaButtonTitle,
                idPath = idPath,
                modifier = Modifier,
                controller = controller,
                items = state.items,
                onClick = {
                    viewModel.emit(DealsMyPointsGlossaryEvent.GotItButtonClicked)
                }
        )

        is DealsMyPointsGlossaryState.GenericError -> CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = state.errorState,
                clickAction = {
                    viewModel.emit(DealsMyPointsGlossaryEvent.ViewAppeared(params))
                }
        )
    }
}
