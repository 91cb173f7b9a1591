/*
 * Shows the campaign flow driven by GlobalCampaignViewModel. The screen collects state from the
 * view model, and one launched effect sets tab bar visibility, sends ViewAppeared with params,
 * then listens for effects. A ShowDialog effect is kept in remembered state and drawn as an alert
 * dialog, and a navigation bar pinned to the bottom pops the back stack. The rest of the screen
 * crossfades between sub-screens, one per state; each button maps to one event sent through
 * viewModel.emit, so the view model decides the next state, and the error screen's OK resends
 * ViewAppeared(params) to start over.
 */
package com.ralnotra.compose.feature.globalcampaign

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.ralnotra.presentation.globalcampaign.GlobalCampaignEvent
import com.ralnotra.compose.ui.components.McAlertDialog
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.globalcampaign.GlobalCampaignEffect
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState
import com.ralnotra.presentation.globalcampaign.GlobalCampaignViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun GlobalCampaignScreen(
    navController: NavController,
    viewModel: GlobalCampaignViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
    navigationButton: NavigationButton,
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // collectAsState makes each new value of viewModel.state recompose this screen and retarget
    // the AnimatedContent below.
    val state by viewModel.state.collectAsState()
    val showDialog = remember { mutableStateOf(false) }
    // Holds the last dialog effect; it stays set after dismissal, and only showDialog decides
    // whether the dialog is drawn.
    val currentEffect = remember { mutableStateOf<GlobalCampaignEffect.ShowDialog?>(null) }
    // remember with no keys evaluates Translations() once, on the state at first composition, so
    // later states do not refresh it.
    val translations = remember { state.Translations() }

    // A constant key makes this block run once while the screen stays in composition, and it is
    // cancelled when the screen leaves.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = showTabBar
        // Tab bar setup and this event come before collect because collect suspends for as long as
        // the effect runs, so anything after it would never execute.
        viewModel.emit(GlobalCampaignEvent.ViewAppeared(params))
        // Only ShowDialog effects are handled; any other effect type is consumed and dropped.
        viewModel.effect.collect { effect ->
            if (effect is GlobalCampaignEffect.ShowDialog) {
                currentEffect.value = effect
                // A later ShowDialog replaces the content of a dialog already open, since the
                // dialog reads currentEffect on each recomposition.
                showDialog.value = true
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (navigationBar) = createRefs()
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .padding(bottom = SpatialSystem.small.value.dp)
                .constrainAs(navigationBar) {
                    // With the bar pinned to the parent's bottom edge, its bottom padding of
                    // SpatialSystem.small leaves a gap above that edge.
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() },
        )

        // Confirm both hides the dialog and emits NeedsLoginDialogConfirmPressed, whatever effect
        // filled it; dismissing only hides it.
        if (showDialog.value) {
            currentEffect.value?.let { effect ->
                McAlertDialog(
                    onDismissRequest = { showDialog.value = false },
                    onConfirmation = {
                        showDialog.value = false
                        viewModel.emit(GlobalCampaignEvent.NeedsLoginDialogConfirmPressed)
                    },
                    dialogTitle = effect.title,
                    dialogText = effect.body,
                    dialogConfirmText = effect.confirmLabel,
                    dialogCancelText = effect.cancelLabel,
                )
            }
        }

        // Any change to the state crossfades this slot; each state draws its own screen, as the
        // compiled content lambda dispatches them, and each button sends its event.
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { campaignState ->
            when (campaignState) {
                is GlobalCampaignState.Loading -> LoadingScreen(idPath)
                is GlobalCampaignState.NotAvailableInMarket -> NotAvailableInMarketScreen(idPath, campaignState) {
                    viewModel.emit(GlobalCampaignEvent.NotAvailableInMarketConfirmPressed)
                }
                is GlobalCampaignState.GenericError -> ErrorScreen(
                    idPath = idPath,
                    state = campaignState,
                    onOkClick = { viewModel.emit(GlobalCampaignEvent.ViewAppeared(params)) }
                )
                is GlobalCampaignState.NeedsLogin -> LoginToUseDealScreen(idPath, campaignState,
                    onLoginClick = { viewModel.emit(GlobalCampaignEvent.NeedsLoginLoginButtonPressed) },
                    onSkipClick = { viewModel.emit(GlobalCampaignEvent.NeedsLoginDismissButtonPressed) })
                is GlobalCampaignState.DealAlreadyUsed -> DealAlreadyUsed(idPath, campaignState) {
                    viewModel.emit(GlobalCampaignEvent.DealAlreadyUsedConfirmPressed)
                }
                is GlobalCampaignState.DealSuccessfullyRedeemed -> DealSuccessfullyRedeemed(idPath, campaignState) {
                    viewModel.emit(GlobalCampaignEvent.DealSuccessfullyRedeemedShowDealPressed)
                }
            }
        }
    }
}
