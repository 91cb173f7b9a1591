/*
 * Renders the additional registration flow: a navigation bar on top and, below it, a loader, the
 * field form, a celebration view or an error screen, chosen from the view model's current state.
 * On first composition it may hide the tab bar and sends ViewAppeared with params, and the error
 * screen's retry sends that same event again. The bar's headline comes from a remembered value
 * that each state branch writes, so only the celebration state shows a title. Back presses, from
 * both the system and the bar, pop the navigation stack.
 */
package com.ralnotra.compose.feature.registration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.compose.feature.registration.content.AdditionalInfoContent
import com.ralnotra.compose.feature.registration.content.CelebrationContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationState
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel

import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
internal fun AdditionalInfoScreen(
    viewModel: AdditionalRegistrationViewModel,
    navController: NavController,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    tabBarDelegate: TabBarDelegate,
    hidesTabBarOnAppear: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Id path taken from the name of the enclosing composable method
    val idPath = object {}.javaClass.enclosingMethod?.name
        ?.simplifyMethodName() ?: ""
    // Null means no headline. The state branch below sets this value instead of the bar deriving
    // it from state directly.
    val displayName = remember { mutableStateOf<String?>(null) }
    val state = viewModel.state.collectAsState()
    val translations = state.value.translations

    // Keyed on a constant, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        if (hidesTabBarOnAppear) {
            // Only ever hides the tab bar; nothing in this screen shows it again.
            tabBarDelegate.showTabBar.value = false
        }
        viewModel.emit(AdditionalRegistrationEvent.ViewAppeared(params))
    }

    BackHandler {
        navController.popBackStack()
    }

    Column(
        modifier = Modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reads displayName before the branch below writes it, so a header change appears on the
        // recomposition that this write triggers.
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() },
            headline = displayName.value
        )

        when (val currentState = state.value) {
            is AdditionalRegistrationState.Loading -> {
                displayName.value = null
                FullScreenLoader(idPath = idPath)
            }

            is AdditionalRegistrationState.AdditionalRegistrationFields -> {
                displayName.value = null
                AdditionalInfoContent(idPath, viewModel, currentState, selectedMarketAndLanguage)
            }

            is AdditionalRegistrationState.Celebration -> {
                // The only branch that gives the bar a title; every other state resets it to null.
                displayName.value = currentState.translations.celebrationScreenHeader
                CelebrationContent(idPath, currentState, viewModel, selectedMarketAndLanguage)
            }

            is AdditionalRegistrationState.GenericError -> {
                displayName.value = null
                // Retry repeats the first-appearance event with the same params.
                CommonErrorScreen(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize(),
                    state = currentState.errorState
                ) { viewModel.emit(AdditionalRegistrationEvent.ViewAppeared(params)) }
            }
        }
    }
}
