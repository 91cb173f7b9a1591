/*
 * Connects the C3 consent view model to Compose. On first composition the screen sends
 * ViewAppeared, then draws the loader, the error screen or the consent content according to state.
 * One-shot effects are collected into local state and answered in two ways: a confirm dialog, or a
 * system permission request. The permission results go back to the view model one consent at a
 * time and are followed by a completion event. User actions in the content become view model
 * events, except back, which pops the navigation stack.
 */
package com.galsavik.consent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.galsavik.consent.component.ConsentButton
import com.galsavik.consent.component.ConsentCategory
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ProgressBar
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.McAlertDialog
import com.ralnotra.compose.ui.utils.toManifestPermission
import com.ralnotra.core.models.AppPermission
import com.ralnotra.presentation.c3consent.C3ConsentEffect
import com.ralnotra.presentation.c3consent.C3ConsentEvent
import com.ralnotra.presentation.c3consent.models.C3ConsentCategory
import com.ralnotra.presentation.c3consent.models.C3NativeConsent
import com.ralnotra.presentation.c3consent.C3ConsentState
import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Gathers the five callbacks into ConsentCallbacks and hands them to the title bar and the body.
 */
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
    // When the screen is reached from MFA, no back action is passed, so the title bar shows no
    // left button, although onLeftClick is still supplied.
    val leadingAction = if (isFromMfa) null else TitleBarActions.Action.Back("Back")
    Oversheet(
        idPath = idPath,
        title = state.translations.headerTitle,
        leftAction = leadingAction,
        onLeftClick = callbacks.onBackPressed,
        content = {
            C3ConsentBody(state, purposes, callbacks, idPath)
        },
    )
}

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
    // Collection follows the lifecycle, so state updates stop while the screen is not at least
    // started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Holds the latest effect across recompositions until the dialog or the permission callback
    // clears it.
    val effect = remember { mutableStateOf<C3ConsentEffect?>(null) }

    // Keyed on showTabBar, so the delegate is updated again whenever the parameter changes.
    LaunchedEffect(showTabBar) {
        tabBarDelegate.showTabBar.value = showTabBar
    }

    // The Unit key runs this once per entry into composition. The error screen's retry sends the
    // same event again.
    LaunchedEffect(Unit) {
        viewModel.emit(C3ConsentEvent.ViewAppeared(params))
    }

    LaunchedEffect(viewModel.effect) {
        // Each new effect overwrites the stored one, even if the stored one has not been handled
        // yet.
        viewModel.effect.collect { effect.value = it }
    }

    // Navigation effects need nothing here. The confirm dialog and the permission prompts are
    // answered with the events that complete the flow.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val prompt = effect.value as? C3ConsentEffect.PromptUserForPermissions
            // The prompt is read before the effect is cleared. If another effect replaced it
            // meanwhile, no per-consent results are sent, but completion still is.
            effect.value = null
            prompt?.consents?.forEach { consent ->
                consent.toManifestPermission()?.let {
                    // A permission missing from the results map counts as denied, because only an
                    // explicit true grants it.
                    viewModel.emit(C3ConsentEvent.NativeConsentResult(consent, results[it] == true))
                }
            }
            // Sent after the per-consent results in every case, even when no consent mapped to a
            // permission.
            viewModel.emit(C3ConsentEvent.NativeConsentFlowCompleted)
        }
    // Dismissing the confirm dialog only clears the effect. Only confirming sends
    // ContinueSkipButtonPressed to continue the skip.
    when (val currentEffect = effect.value) {
        is C3ConsentEffect.ShowConfirmDialog ->
            McAlertDialog(
                onDismissRequest = { effect.value = null },
                onConfirmation = {
                    effect.value = null
                    viewModel.emit(C3ConsentEvent.ContinueSkipButtonPressed)
                },
                dialogTitle = currentEffect.title,
                dialogText = currentEffect.message,
                dialogConfirmText = currentEffect.confirmButtonText,
                dialogCancelText = currentEffect.cancelButtonText,
            )
        is C3ConsentEffect.PromptUserForPermissions ->
            LaunchedEffect(currentEffect) {
                // Consents without a manifest permission are left out of the request. Keying on
                // the effect launches the request once per prompt rather than on every
                // recomposition.
                permissionLauncher.launch(currentEffect.consents.mapNotNull { it.toManifestPermission() }.toTypedArray())
            }
        else -> Unit
    }

    // Retry from the error screen re-sends ViewAppeared with the same params instead of a separate
    // retry event.
    when (val currentState = state) {
        is C3ConsentState.Loading -> FullScreenLoader(idPath)
        is C3ConsentState.GenericError ->
            CommonErrorScreen(
                modifier = Modifier.fillMaxSize(),
                clickAction = { viewModel.emit(C3ConsentEvent.ViewAppeared(params)) },
                idPath = idPath,
                state = currentState.errorState,
            )
        is C3ConsentState.C3Consent ->
            C3ConsentContent(
                state = currentState,
                onSave = remember(viewModel) { { viewModel.emit(C3ConsentEvent.SavePressed) } },
                onSkip = remember(viewModel) { { viewModel.emit(C3ConsentEvent.SkipPressed) } },
                onBackPressed = remember(navController) { { navController.popBackStack() } },
                onPurposeToggled =
                    remember(viewModel) {
                        { purposeId, enabled -> viewModel.emit(C3ConsentEvent.ConsentPressed(purposeId, enabled)) }
                    },
                onLinkClicked = remember(viewModel) { { id -> viewModel.emit(C3ConsentEvent.LinkPressed(id)) } },
                idPath = idPath,
            )
    }
}

/**
 * The progress bar (only when reached from MFA), the consent categories and the save and skip
 * buttons.
 */
@Composable
private fun C3ConsentBody(
    state: C3ConsentState.C3Consent,
    categories: List<C3ConsentCategory>,
    callbacks: ConsentCallbacks,
    idPath: String,
) {
    Column {
        if (state.isFromMFA) {
            ProgressBar(state.progressBarPercentage, state.translations.progressBarAccessibilityText)
        }
        VerticalSpacer(Dimensions.m)
        // A missing title or image becomes an empty string. The link label is fixed as "Learn
        // more" rather than taken from translations.
        categories.forEach { category ->
            ConsentCategory(
                idPath,
                category.title ?: "",
                state.translations.editInProfileLabel,
                category.image ?: "",
                category.purposes,
                callbacks.onPurposeToggled,
                callbacks.onLinkClicked,
                "Learn more",
            )
        }
        VerticalSpacer(Dimensions.m)
        // Save and skip labels come from translations, and presses go straight to the view model
        // through the callbacks.
        ConsentButton(idPath, state.translations.save, state.translations.skip, callbacks.onSave, callbacks.onSkip)
    }
}

/** Only location and push notifications are asked for through the system dialog. */
private fun C3NativeConsent.toManifestPermission(): String? =
    when (this) {
        // Delegates to the imported conversion on AppPermission, so the result can still be null.
        // Consents mapped to null are never requested and get no NativeConsentResult.
        C3NativeConsent.LOCATION -> AppPermission.Location.toManifestPermission()
        C3NativeConsent.PUSH_NOTIFICATION -> AppPermission.Notification.toManifestPermission()
        else -> null
    }
