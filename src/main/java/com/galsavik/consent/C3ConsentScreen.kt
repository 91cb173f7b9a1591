package com.galsavik.consent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.presentation.c3consent.C3ConsentEffect
import com.ralnotra.presentation.c3consent.C3ConsentState
import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun C3ConsentContent(
    idPath: String,
    state: C3ConsentState.C3Consent,
    onSave: () -> Unit,
    onSkip: () -> Unit,
    onBackPressed: () -> Unit,
    onPurposeToggled: (String, Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    val purposes = state.categories
    val isFromMfa = state.isFromMFA
    val callbacks =
        ConsentCallbacks(
            onSave = onSave,
            onSkip = onSkip,
            onPurposeToggled = onPurposeToggled,
            onLinkClicked = onLinkClicked,
            onBackPressed = onBackPressed,
        )
    // In the MFA flow no back action is shown, yet dismissing the sheet still pops the back stack
    // through onBackPressed.
    val leadingAction = if (isFromMfa) null else TitleBarActions.Action.Back("Back")
    Oversheet(
        description = idPath,
        title = state.translations.headerTitle,
        leadingAction = leadingAction,
        onSheetDismissed = callbacks.onBackPressed,
        content = {
            C3ConsentBody(state, purposes, callbacks, idPath)
        },
    )
}

/**
 * Retry calls onPageStateChanged, not onViewAppeared. Callbacks are remembered per viewModel or
 * navController, so C3ConsentContent gets the same lambda instances across recompositions.
 */
@Composable
fun C3ConsentScreen(
    viewModel: C3ConsentViewModel,
    tabBarDelegate: TabBarDelegate,
    navController: NavController,
    showTabBar: Boolean,
    params: String,
) {
    // The anonymous object's enclosing method gives the name of this composable.
    val idPath: String = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val effect = remember { mutableStateOf<C3ConsentEffect?>(null) }

    // This re-runs whenever showTabBar changes, so the tab bar follows the latest value.
    LaunchedEffect(showTabBar) {
        tabBarDelegate.setTabBarVisible(showTabBar)
    }

    // Keyed on Unit, so it runs once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onViewAppeared(params)
    }

    // Each emitted effect overwrites the previous one, so only the latest is held.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect.value = it }
    }

    // Copying state into a local lets the when branches smart-cast it, which the delegated
    // property itself does not allow.
    when (val currentState = state) {
        is C3ConsentState.Loading -> FullScreenLoader(idPath)
        is C3ConsentState.GenericError ->
            CommonErrorScreen(
                modifier = Modifier.fillMaxSize(),
                onRetry = { viewModel.onPageStateChanged(params) },
                idPath = idPath,
                errorState = currentState.errorState,
            )
        is C3ConsentState.C3Consent ->
            C3ConsentContent(
                state = currentState,
                onSave = remember(viewModel) { { viewModel.onConsentSaved() } },
                onSkip = remember(viewModel) { { viewModel.onConsentSkipped() } },
                onBackPressed = remember(navController) { { navController.popBackStack() } },
                onPurposeToggled =
                    remember(viewModel) {
                        { purposeId, enabled -> viewModel.onPurposeToggled(purposeId, enabled) }
                    },
                onLinkClicked = remember(viewModel) { { url -> viewModel.onLinkClicked(url) } },
                idPath = idPath,
            )
    }
}
