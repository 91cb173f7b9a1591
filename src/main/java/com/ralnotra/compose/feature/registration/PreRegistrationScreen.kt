/*
 * Shows a pre-registration page whose body follows the view model's state. Local Compose state is
 * seeded from the current state value. A one-time effect then sends ViewAppeared with the given
 * params and copies each later state emission into that local state. The when block draws an error
 * screen, a loader or the field content from the latest value. The error screen's retry sends the
 * same ViewAppeared event again.
 */
package com.ralnotra.compose.feature.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralnotra.presentation.preregistration.PreRegistrationEvent
import com.ralnotra.compose.feature.registration.content.PreRegistrationStateContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.preregistration.PreRegistrationState
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Draws a navigation bar with a back action above exactly one of three bodies. The body is chosen
 * by the subtype of the latest PreRegistrationState. The navigation bar and every body receive
 * idPath.
 */
@Composable
internal fun PreRegistrationScreen(
    viewModel: PreRegistrationViewModel,
    navController: NavController,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    tabBarDelegate: TabBarDelegate,
    isFromDeepLink: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // The enclosing method of this anonymous object gives the screen's id path.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeding from viewModel.state.value means the first frame shows whatever state the view model
    // already holds, before the effect below starts collecting. remember keeps this holder across
    // recompositions.
    val viewState = remember {
        // A mutable state holder makes each write from the collector trigger a recomposition,
        // which re-runs the when block below.
        mutableStateOf(
            viewModel.state.value
        )
    }

    // Load data once this screen is created.
    LaunchedEffect(true) {
        // The key true never changes, so this runs once per entry into composition and not on
        // recomposition. The error retry sends this same event with the same params.
        viewModel.emit(PreRegistrationEvent.ViewAppeared(params))
        // collect never returns while the effect is active, so it stays the last step.
        viewModel.state.collect { viewState.value = it }
    }

    // Set up the Composable screen's layout.
    Column(
        modifier = Modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top bar.
        NavigationBar(
            idPath,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = SpatialSystem.small.value.dp),
            navigationButtonType = navigationButton,
            onClick = remember(navController) {
                {
                    // The lambda is remembered per navController, so recompositions pass
                    // NavigationBar the same instance unless the controller changes.
                    navController.navigateUp()
                }
            },
        )
        // Content of the page.
        when (val fetchState = viewState.value) {
            is PreRegistrationState.GenericError -> {
                // If an error occurs, display an error UI.
                CommonErrorScreen(
                    idPath,
                    Modifier.fillMaxSize(),
                    fetchState.errorState,
                    remember(viewModel, params) {
                        { viewModel.emit(PreRegistrationEvent.ViewAppeared(params)) }
                    }
                )
            }

            is PreRegistrationState.Loading -> FullScreenLoader(idPath)
            is PreRegistrationState.PreRegistrationFields -> {
                // Present the content.
                PreRegistrationStateContent(
                    idPath,
                    fetchState,
                    viewModel,
                    selectedMarketAndLanguage
                )
            }
        }

    }
}
