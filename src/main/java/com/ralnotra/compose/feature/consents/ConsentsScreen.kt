package com.ralnotra.compose.feature.consents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ConsentViewAppearCoroutine
import com.LambdaDispatcher2
import com.ralnotra.compose.feature.consents.content.ConsentSelectionContent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.presentation.consent.ConsentState
import com.ralnotra.presentation.consent.ConsentViewModel
import kotlinx.coroutines.CoroutineScope
import mcdonalds.dataprovider.UserPrefManager
import org.koin.compose.koinInject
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

    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        true,
        ConsentViewAppearCoroutine(tabBarDelegate, needForce, viewModel, params, isBackButtonPressed, stateHolder, null)
            as suspend CoroutineScope.() -> Unit
    )

    when (val consentState = state) {
        is ConsentState.ConsentSelection -> {
            // The first callback clears the username and country code. The second ignores both
            // arguments and only requests the OTP.
            ConsentSelectionContent(screenName, viewModel, navigationButton, consentState, {
                viewModel.onUsernameEntered("")
                viewModel.onCountryCodeSelected("")
            }, { _, _ ->
                viewModel.onSendOTPClicked()
            })
        }

        is ConsentState.GenericError -> {
            CommonErrorScreen(
                screenName,
                modifier = Modifier.fillMaxSize(),
                consentState.errorState,
                LambdaDispatcher2(viewModel, params, 3)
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
        val userPrefManager = koinInject<UserPrefManager>()
        // Both buttons reset the flag so the dialog closes. On accept, the stored country is
        // replaced before logout is requested.
        McdAlertDialog(
            screenName,
            title = state.translations.logoutTitle,
            text = state.translations.logoutDescription,
            primaryButtonText = state.translations.logoutAcceptButton,
            primaryButtonAction = {
                userPrefManager.setValue(
                    UserPrefConstants.COUNTRY,
                    "Unknown"
                )
                isBackButtonPressed.value = false
                viewModel.onLogoutLinkClicked()
            },
            secondaryButtonText = state.translations.logoutCancelButton,
            secondaryButtonAction = {
                isBackButtonPressed.value = false
            },
        )
    }
}
