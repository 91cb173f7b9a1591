/*
 * Shows the loyalty follow-up screen for whichever state the view model currently holds: a content
 * screen, an error screen with retry, or a loader. On first composition one effect sets the tab
 * bar visibility, sends ViewAppeared with the screen params, and then mirrors every state the view
 * model collects into local Compose state. That local state drives the when below, and user
 * actions on the content and error screens are sent back to the view model as events.
 */
package com.ralnotra.compose.feature.loyaltyfollowup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpState
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun LoyaltyFollowUpScreen(
    navController: NavController,
    viewModel: LoyaltyFollowUpViewModel,
    tabBarDelegate: TabBarDelegate,
    flag: Boolean,
    navigationButton: NavigationButton,
    params: String
) {

    // Name of the enclosing composable, used as the id path of the screen
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""

    // Seeded with the view model's current value so the first frame already shows a state before
    // collecting starts.
    var loyaltyFollowUpState by remember {
        mutableStateOf(viewModel.state.value)
    }

    // init
    LaunchedEffect(true) {
        // The constant key makes this block run once per entry into composition, not on every
        // recomposition.
        tabBarDelegate.showTabBar.value = flag
        viewModel.emit(LoyaltyFollowUpEvent.ViewAppeared(params))
        viewModel.state.collect { loyaltyFollowUpState = it }
    }

    // back action
    BackHandler(true) { navController.popBackStack() }

    // The error screen's retry re-sends ViewAppeared with the same params, repeating the start
    // request.
    when (loyaltyFollowUpState) {
        is LoyaltyFollowUpState.LoyaltyFollowUp -> {

            // An explicit cast is needed because a delegated local var cannot be smart cast by the
            // when branch.
            val screenUi = loyaltyFollowUpState as LoyaltyFollowUpState.LoyaltyFollowUp

            // success screen ui
            LoyaltyFollowUpContent(
                idPath = idPath,
                state = screenUi,
                navigationButton = navigationButton,
                onClickAction = { viewModel.emit(LoyaltyFollowUpEvent.LoyaltyFollowUpContinue) },
                onSecondaryClickAction = { viewModel.emit(LoyaltyFollowUpEvent.LoyaltyFollowUpPostpone) },
                onToggleSwitch = { viewModel.emit(LoyaltyFollowUpEvent.SubmitLoyaltyConsent(it)) },
                onBackAction = { navController.popBackStack() }
            )
        }

        is LoyaltyFollowUpState.GenericError -> {
            // error screen
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = (loyaltyFollowUpState as LoyaltyFollowUpState.GenericError).errorState,
                clickAction = { viewModel.emit(LoyaltyFollowUpEvent.ViewAppeared(params)) }
            )
        }

        is LoyaltyFollowUpState.Loading -> {
            // loading screen
            FullScreenLoader(idPath = idPath, alpha = 0.8f)
        }

    }
}
