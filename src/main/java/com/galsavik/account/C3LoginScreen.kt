/*
 * Renders a login sheet from a view model's state flow: a loader while loading, the email form
 * with an optional error alert in the login state, and a retrying error screen on a generic error.
 * The top-level composable collects state and one-off effects, keeps the typed email in local
 * saveable state, and turns each user action into an event emitted to the view model. The private
 * helpers lay out the sheet, email field, hero image and button group, taking data and callbacks
 * only from their caller. The typed email reaches the view model only on continue, folded into the
 * submitted field list.
 */
package com.galsavik.account

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.ButtonGroupDefaults
import com.galsavik.ui.components.InputText
import com.galsavik.ui.components.Link
import com.galsavik.ui.components.layout.Oversheet
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.account.models.C3AccountFields.EmailInputField
import com.ralnotra.presentation.c3login.C3LoginEffect.ShowErrorInfoAlert
import com.ralnotra.presentation.c3login.C3LoginEvent
import com.ralnotra.presentation.c3login.C3LoginState.C3Login
import com.ralnotra.presentation.c3login.C3LoginState.GenericError
import com.ralnotra.presentation.c3login.C3LoginState.Loading
import com.ralnotra.presentation.c3login.C3LoginViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

@Composable
fun C3LoginScreen(
    modifier: Modifier = Modifier,
    viewModel: C3LoginViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
) {
    // The anonymous object's enclosing method yields this screen's name
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Collection with lifecycle awareness stops while the screen is below STARTED, so no state
    // updates are applied in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Plain remember, unlike the email below, so a pending alert is lost if the activity is
    // recreated.
    var showErrorAlert by remember { mutableStateOf<ShowErrorInfoAlert?>(null) }
    // Saveable so the typed email survives recreation; it starts empty and is never seeded from
    // the view model's fields.
    val email = rememberSaveable { mutableStateOf("") }
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Keyed on the flag, so the shared tab bar visibility is pushed again whenever the caller
    // changes showTabBar.
    LaunchedEffect(showTabBar) {
        tabBarDelegate.showTabBar.value = showTabBar
    }

    // The content fetch runs once, when the screen first composes.
    LaunchedEffect(Unit) {
        // The error screen's retry emits this same event with the same params.
        viewModel.emit(C3LoginEvent.ViewAppeared(params))
    }

    // Keyed on the lifecycle event, so this restarts on every event and the effect collection is
    // cancelled and relaunched each time.
    LaunchedEffect(lifecycleEvent) {
        // Only ShowErrorInfoAlert is acted on; any other effect is consumed and dropped here.
        viewModel.effect.collect { effect ->
            if (effect is ShowErrorInfoAlert) {
                // Storing the effect recomposes the screen, and the dialog appears only inside the
                // C3Login branch below.
                showErrorAlert = effect
            }
        }
    }

    // Copied to a local so the when branches can smart-cast the delegated state.
    when (val currentState = state) {
        is Loading -> {
            FullScreenLoader(idPath)
        }
        is C3Login -> {
            // If the state leaves C3Login while an alert is pending, the alert stays stored and
            // reappears once C3Login returns.
            showErrorAlert?.let { alertInfo ->
                NativeAlertDialog(
                    title = alertInfo.title,
                    message = alertInfo.message,
                    confirmButtonText = alertInfo.buttonText,
                    onConfirm = {
                        showErrorAlert = null
                        viewModel.emit(C3LoginEvent.ErrorAlertDismissed)
                    },
                    onDismiss = {
                        showErrorAlert = null
                        viewModel.emit(C3LoginEvent.ErrorAlertDismissed)
                    },
                )
            }

            C3LoginScreenContent(
                modifier = modifier,
                idPath = idPath,
                login = currentState,
                email = email.value,
                onEmailChange = { email.value = it },
                isLandscape = isLandscape,
                onContinue = {
                    viewModel.emit(C3LoginEvent.SubmitField(currentState.fields.map { field ->
                        if (field is EmailInputField) field.update(email.value) else field
                    }))
                },
                onBack = { viewModel.emit(C3LoginEvent.BackButtonPressed) },
                onGuest = { viewModel.emit(C3LoginEvent.GuestButtonPressed) },
                onLinkClick = { viewModel.emit(C3LoginEvent.LinkPressed(it)) },
            )
        }
        is GenericError -> {
            // Shown full size regardless of the caller's modifier; retry restarts the flow by
            // emitting ViewAppeared(params) again.
            CommonErrorScreen(
                idPath,
                modifier = Modifier.fillMaxSize(),
                state = currentState.errorState,
                clickAction = { viewModel.emit(C3LoginEvent.ViewAppeared(params)) },
            )
        }
    }
}

/**
 * Sheet body: hero image, email field, the terms and privacy links, then the button group. Closing the sheet
 * goes to onBack.
 */
@Composable
private fun C3LoginScreenContent(
    modifier: Modifier,
    idPath: String,
    login: C3Login,
    email: String,
    onEmailChange: (String) -> Unit,
    isLandscape: Boolean,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    onGuest: () -> Unit,
    onLinkClick: (C3ConsentLink) -> Unit,
) {
    // imePadding lifts the sheet content above the soft keyboard so the field and buttons stay
    // reachable while typing.
    Oversheet(
        idPath,
        modifier = modifier.imePadding(),
        title = login.translations.loginHeaderTitle,
        onLeftClick = onBack,
    ) {
        Column {
            HeroImage(login.heroImageName)
            // first() throws if the login state carries no EmailInputField, so the state must
            // always include one.
            EmailInput(
                idPath = idPath,
                value = email,
                field = login.fields.filterIsInstance<EmailInputField>().first(),
                onValueChange = onEmailChange,
                onDone = onContinue,
            )
            // One link per consent entry, in list order; external links get an icon, and the
            // tapped link object is sent back as the event payload.
            login.consentLinks.forEach { link ->
                Link(idPath = idPath, text = link.text, withIcon = link.isExternal, onClick = { onLinkClick(link) })
            }
            LoginButtonGroup(
                idPath = idPath,
                inline = isLandscape,
                login = login,
                onPrimaryClick = onContinue,
                onSecondaryClick = onGuest,
            )
        }
    }
}

/**
 * Label, hint, clear text and error all come from the field model; only the text value and
 * callbacks come from the caller.
 */
@Composable
private fun EmailInput(
    idPath: String,
    value: String,
    field: EmailInputField,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit
) {
    // Extract field properties using property delegation
    val clearDescription by field::clearAccessibilityText
    val requiredText by field::requiredText
    val inputTitle by field::labelText
    val inputHint by field::hintText
    // Only the first message is shown; with no messages this is null and the field shows no error.
    val inputError = field.messages.firstOrNull()?.text

    // The keyboard's Done action triggers onDone
    val keyboardActions = KeyboardActions(onDone = { onDone() })

    // Configure keyboard options for email input with Done IME action
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Done
    )

    // The label joins title and required text with a space, so "Email" and "(required)" give
    // "Email (required)"; clearing routes through onValueChange("") so the parent's saved email is
    // emptied too.
    InputText(
        idPath,
        value,
        labelText = "$inputTitle $requiredText",
        clearTextContentDescription = clearDescription,
        errorText = inputError,
        placeholder = inputHint,
        onValueChange = onValueChange,
        onClear = { onValueChange("") },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/**
 * The box keeps its vertical padding even when no asset matches the name, leaving a blank padded
 * gap.
 */
@Composable
private fun HeroImage(
    assetName: String,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(top = Dimensions.m, bottom = Dimensions.m)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // An unknown asset name returns null, so nothing is drawn rather than failing.
        Assets.getAssetByName(assetName)?.let { asset ->
            asset.toImage(modifier = imageModifier.size(Dimensions.heroImage))
        }
    }
}

/**
 * Both buttons take enabled and loading from the login state, and each reuses its label as its
 * accessibility description.
 */
@Composable
private fun LoginButtonGroup(
    idPath: String,
    inline: Boolean,
    login: C3Login,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Wrapped as composable lambdas so the group, not this function, decides where each button is
    // placed.
    val primaryButton = @Composable {
        ButtonDefault(
            idPath = idPath,
            label = login.translations.loginSubmitButtonText,
            onClick = onPrimaryClick,
            enabled = login.submitButton.isEnabled,
            loading = login.submitButton.isLoading,
            description = login.translations.loginSubmitButtonText,
        )
    }
    // Styled Secondary Medium to set the guest action apart from the primary submit.
    val secondaryButton = @Composable {
        ButtonDefault(
            idPath = idPath,
            label = login.translations.loginGuestButtonText,
            onClick = onSecondaryClick,
            style = ButtonDefaults.Secondary.Medium,
            enabled = login.continueAsGuestButton.isEnabled,
            loading = login.continueAsGuestButton.isLoading,
            description = login.translations.loginGuestButtonText,
        )
    }

    // Landscape gets the side-by-side layout and portrait the stacked one; both receive the same
    // tag and buttons.
    if (inline) ButtonGroupDefaults.InlineDefault(
        testTag = idPath,
        primary = primaryButton,
        secondary = secondaryButton,
    ) else ButtonGroupDefaults.StackedDefault(
        testTag = idPath,
        primary = primaryButton,
        secondary = secondaryButton,
    )
}
