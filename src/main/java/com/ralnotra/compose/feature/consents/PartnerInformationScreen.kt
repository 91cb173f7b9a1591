/*
 * Renders the partner information screen from the view model's state. On first composition it sets
 * the tab bar's visibility, emits the appearance event, and then mirrors each state emission into
 * local Compose state. It shows content, an error screen with retry, or a loader.
 */
package com.ralnotra.compose.feature.consents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnotra.presentation.partnerinformation.PartnerInformationEvent
import com.ralnotra.compose.feature.consents.content.PartnerInformationContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.presentation.partnerinformation.PartnerInformationState
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun PartnerInformationScreen(
    viewModel: PartnerInformationViewModel,
    tabBarDelegate: TabBarDelegate,
    needForce: Boolean,
    navigationButton: NavigationButton,
    params: String,
)
{
    // Screen name derived from the name of the enclosing composable
    val screenName = object {}::class.java.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeding with the current value gives the first frame a state before collection starts.
    val stateHolder = remember { mutableStateOf(viewModel.state.value) }
    val state: PartnerInformationState by stateHolder

    // The tab bar is updated before the appearance event is emitted; the state is collected last.
    LaunchedEffect(true) {
        // The constant key runs this block once per entry into composition; recomposition does not
        // restart it.
        tabBarDelegate.showTabBar.value = needForce
        viewModel.emit(PartnerInformationEvent.ViewAppeared(params))
        // This collect suspends until the effect is cancelled when the screen leaves composition,
        // so nothing placed after it would run.
        viewModel.state.collect { stateHolder.value = it }
    }

    // Copying into a local val allows smart casts, which the delegated property does not.
    when (val partnerInformationState = state) {
        is PartnerInformationState.PartnerInformation -> {
            PartnerInformationContent(screenName, viewModel, navigationButton, partnerInformationState)
        }

        is PartnerInformationState.GenericError -> {
            // Retry re-emits ViewAppeared with the same params instead of using a separate event.
            CommonErrorScreen(
                screenName,
                modifier = Modifier.fillMaxSize(),
                partnerInformationState.errorState,
                { viewModel.emit(PartnerInformationEvent.ViewAppeared(params)) }
            )
        }

        is PartnerInformationState.Loading -> {
            FullScreenLoader(screenName, Modifier, 0.8f)
        }
    }
}
