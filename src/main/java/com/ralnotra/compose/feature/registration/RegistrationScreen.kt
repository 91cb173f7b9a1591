/*
 * Shows the registration flow by copying the view model's state into local Compose state and
 * drawing the form, the success view, a loader or an error screen to match it. On its first
 * composition the screen sets tab bar visibility, emits ViewAppeared with the params, and then
 * keeps collecting state. The system back gesture emits Cancel, while the navigation bar button
 * pops the back stack directly.
 */
package com.ralnotra.compose.feature.registration

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.ralnotra.compose.feature.registration.content.AccountCreatedStateContent
import com.ralnotra.compose.feature.registration.content.MainRegistrationStateContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.registration.RegistrationEvent
import com.ralnotra.presentation.registration.RegistrationState
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun RegistrationScreen(
    viewModel: RegistrationViewModel,
    navController: NavController,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    tabBarDelegate: TabBarDelegate,
    animate: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // Screen id derived from the name of the enclosing composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeding with the current value gives the first frame real content before collection starts;
    // without a key, only the collector below updates it afterwards.
    val state = remember { mutableStateOf(viewModel.state.value) }
    val translations = state.value.translations

    // Always enabled, so system back never pops directly and the view model decides what Cancel
    // does.
    BackHandler(enabled = true) {
        viewModel.emit(RegistrationEvent.Cancel)
    }

    // The constant key runs this once per entry into composition; collect suspends for as long as
    // the effect lives, so it must stay the last statement.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = animate
        // The view model gets the params before collection begins, and the same params are re-sent
        // on retry.
        viewModel.emit(RegistrationEvent.ViewAppeared(params))
        viewModel.state.collect { state.value = it }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize()
    ) {
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = Dp(SpatialSystem.small.value)),
            navigationButtonType = if (state.value is RegistrationState.AccountCreated) {
                // The button is hidden once the account exists, so the success view offers no way
                // back into the form.
                NavigationButton.NONE
            } else {
                navigationButton
            },
            onClick = { navController.popBackStack() }
        )

        // Casts are needed inside each branch because state.value is a property read on
        // MutableState, which Kotlin cannot smart-cast.
        when (state.value) {
            is RegistrationState.RegistrationFields -> MainRegistrationStateContent(
                idPath = idPath,
                state = state.value as RegistrationState.RegistrationFields,
                viewModel = viewModel,
                selectedMarketAndLanguage = selectedMarketAndLanguage,
            )
            is RegistrationState.AccountCreated -> AccountCreatedStateContent(
                viewModel = viewModel,
                state = state.value as RegistrationState.AccountCreated,
            )
            is RegistrationState.Loading -> FullScreenLoader(idPath = idPath)
            is RegistrationState.GenericError -> CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = (state.value as RegistrationState.GenericError).errorState,
                clickAction = { viewModel.emit(RegistrationEvent.ViewAppeared(params)) },
            )
        }
    }
}
