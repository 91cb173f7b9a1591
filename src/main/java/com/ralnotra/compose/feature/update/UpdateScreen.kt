/*
 * Shows an app update prompt driven by UpdateViewModel state. On entry it sets the tab bar's
 * visibility from sendAnalytics, sends ViewAppeared with params, and then mirrors every emitted
 * state into a remembered value. A full-size column then shows one of three things for that state:
 * an error screen whose retry resends ViewAppeared, a full screen loader, or a headline with
 * update buttons. Each button click is sent back to the view model as an event.
 */
package com.ralnotra.compose.feature.update

import androidx.compose.foundation.background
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
import com.ralnotra.presentation.update.UpdateEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.update.UpdateState
import com.ralnotra.presentation.update.UpdateViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun UpdateScreen(
    viewModel: UpdateViewModel,
    tabBarDelegate: TabBarDelegate,
    sendAnalytics: Boolean,
    params: String,
) {
    val idPath =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // Seeded from the current state so the first frame does not wait for the collector.
    val viewModelState = remember { mutableStateOf(viewModel.state.value) }

    // Set up the screen and mirror the view model state into the remembered state
    LaunchedEffect(true) {
        // The tab bar is shown only when sendAnalytics is true and hidden otherwise.
        tabBarDelegate.showTabBar.value = sendAnalytics
        viewModel.emit(UpdateEvent.ViewAppeared(params))
        // collect does not return while the screen is shown, so the tab bar setup and the
        // ViewAppeared event have to come before it.
        viewModel.state.collect { viewModelState.value = it }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        when (val state = viewModelState.value) {
            is UpdateState.GenericError -> {
                // Retry re-emits ViewAppeared with the same params, so the screen reloads through
                // the same path as the first load.
                CommonErrorScreen(
                    idPath,
                    Modifier.fillMaxSize(),
                    state = state.errorState,
                    clickAction = {
                        viewModel.emit(UpdateEvent.ViewAppeared(params))
                    },
                )
            }

            is UpdateState.Loading -> {
                FullScreenLoader(idPath)
            }

            is UpdateState.Update -> {
                // This reads the same value that the when matched, so the cast holds.
                val update = viewModelState.value as UpdateState.Update
                HeadlineWithWideIllustration(
                    idPath,
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    illustration = { },
                    headline = update.translations.title,
                    topLine = update.translations.description,
                )

                // The secondary text is null unless showSkipButton is true. For example, with
                // showSkipButton false, ButtonContainer receives a null secondaryText.
                val updateButtonText = update.translations.maybeLaterbuttonText.takeIf {
                    update.showSkipButton
                }

                // Clicks only emit events, and any change to the screen arrives later through the
                // collected state.
                ButtonContainer(
                    idPath,
                    primaryText = update.translations.updateAppbuttonText,
                    secondaryText = updateButtonText,
                    onPrimaryClick = { viewModel.emit(UpdateEvent.UpdateAppButtonPressed) },
                    onSecondaryClick = { viewModel.emit(UpdateEvent.MaybeLaterButtonPressed) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
