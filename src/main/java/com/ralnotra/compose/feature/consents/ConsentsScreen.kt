package com.ralnotra.compose.feature.consents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnotra.presentation.consent.ConsentEffect
import com.ralnotra.presentation.consent.ConsentEvent
import com.ralnotra.compose.feature.consents.content.ConsentSelectionContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.presentation.consent.ConsentState
import com.ralnotra.presentation.consent.ConsentViewModel
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun ConsentsScreen(
    viewModel: ConsentViewModel,
    tabBarDelegate: TabBarDelegate,
    needForce: Boolean,
    navigationButton: NavigationButton,
    params: String,
)
{
    // Screen name derived from the name of the enclosing composable
    val screenName = object {}::class.java.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // Seeded once from the view model. remember keeps this holder across recompositions, so new
    // states arrive only when the effect below writes into it.
    val stateHolder = remember { mutableStateOf(viewModel.state.value) }
    val state: ConsentState by stateHolder
    val isBackButtonPressed = remember { mutableStateOf(false) }

    // The tab bar is updated before the appearance event is emitted. Both collectors run as
    // children of the effect's scope: the logout dialog effect and the state.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = needForce
        viewModel.emit(ConsentEvent.ViewAppeared(params))
        launch { viewModel.effect.collect { if (it is ConsentEffect.ShowLogoutDialog) isBackButtonPressed.value = true } }
        launch { viewModel.state.collect { stateHolder.value = it } }
    }

    when (val consentState = state) {
        is ConsentState.ConsentSelection -> {
            // The button continues; a toggled switch submits that consent.
            ConsentSelectionContent(screenName, viewModel, navigationButton, consentState, {
                viewModel.emit(ConsentEvent.ConsentContinue)
            }, { consentFieldId, accepted ->
                viewModel.emit(ConsentEvent.SubmitConsent(consentFieldId, accepted))
            })
        }

        is ConsentState.GenericError -> {
            CommonErrorScreen(
                screenName,
                modifier = Modifier.fillMaxSize(),
                consentState.errorState,
                { viewModel.emit(ConsentEvent.ViewAppeared(params)) }
            )
        }

        is ConsentState.Loading -> {
            FullScreenLoader(screenName, Modifier, 0.8f)
        }
    }

    // This flag is also handed to the effect above. The dialog text comes from the current state's
    // translations.
    if (isBackButtonPressed.value) {
        // Resolved only while the dialog is shown.
        // Both buttons reset the flag so the dialog closes. On accept, logout is requested.
        McdAlertDialog(
            screenName,
            title = state.translations.logoutTitle,
            text = state.translations.logoutDescription,
            positiveButtonText = state.translations.logoutAcceptButton,
            positiveButtonClick = {
                isBackButtonPressed.value = false
                viewModel.emit(ConsentEvent.Logout)
            },
            negativeButtonText = state.translations.logoutCancelButton,
            negativeButtonClick = {
                isBackButtonPressed.value = false
            },
        )
    }
}
