/*
 * Shows one of three views, picked from the view model's state: an error screen with retry, a
 * full-screen loader, or a headline with an illustration. On first composition, an effect sets tab
 * bar visibility and sends ViewAppeared with params. It then copies each emitted state into local
 * Compose state, so every new state recomposes the Column body. The retry action sends the same
 * ViewAppeared event again.
 */
package com.ralnotra.compose.feature.secondaryworkspaceprevention

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.platform.testTag
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.registration.RegistrationState
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionState
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun SecondaryWorkspacePreventionScreen(
    viewModel: SecondaryWorkspacePreventionViewModel,
    tabBarDelegate: TabBarDelegate,
    enabled: Boolean,
    params: String,
) {
    // Name of the enclosing composable, used as the id prefix for child components
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // Seeded with the view model's current value, so the first frame draws a real state before
    // collection begins.
    var state = remember { mutableStateOf(viewModel.state.value) }

    // The constant key makes this block run once when the screen enters composition. It is
    // cancelled when the screen leaves, which also ends the collect below.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = enabled
        viewModel.emit(SecondaryWorkspacePreventionEvent.ViewAppeared(params))
        // collect suspends for as long as the effect lives, so nothing placed after it in this
        // block would run.
        viewModel.state.collect { state.value = it }
    }

    Column(
        Modifier.fillMaxSize().background(Colors.backgroundSecondary()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Each branch casts state.value again because a read through the state holder is not
        // smart-cast by the is check.
        when (state.value) {
            is SecondaryWorkspacePreventionState.GenericError ->
                CommonErrorScreen(
                    idPath,
                    Modifier.fillMaxSize(),
                    (state.value as SecondaryWorkspacePreventionState.GenericError).errorState
                ) {
                    // Retry sends the same ViewAppeared event with the original params.
                    viewModel.emit(SecondaryWorkspacePreventionEvent.ViewAppeared(params))
                }
            is SecondaryWorkspacePreventionState.Loading ->
                FullScreenLoader(idPath)
            is SecondaryWorkspacePreventionState.SecondaryWorkspacePrevention -> {
                val mState =
                    state.value as SecondaryWorkspacePreventionState.SecondaryWorkspacePrevention
                HeadlineWithWideIllustration(
                    idPath, Modifier.fillMaxWidth().wrapContentHeight(),
                    {
                        // Empty box in the illustration slot, tagged with idPath so tests can find
                        // it.
                        Box(Modifier.testTag(idPath))
                    },
                    mState.translations.title, topLine = mState.translations.description,
                )
            }
        }
    }
}
