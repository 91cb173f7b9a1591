package com.galsavik.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.InputText
import com.galsavik.ui.components.LabeledCheckbox
import com.galsavik.ui.components.Link
import com.galsavik.ui.components.ProgressBar
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.c3registration.C3RegistrationEffect
import com.ralnotra.presentation.c3registration.C3RegistrationEvent
import com.ralnotra.presentation.c3registration.C3RegistrationState
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Screen which serves as the UI for C3 registration.
 *
 * @see [C3RegistrationViewModel] to get more detail on the data source for this screen.
 * @param viewModel The [C3RegistrationViewModel] that controls all interactions with this screen.
 */
@Composable
fun C3RegistrationScreen(
    modifier: Modifier = Modifier,
    viewModel: C3RegistrationViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
) {
    // The enclosing method's name identifies this screen
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val screenState by viewModel.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    val errorAlert = remember {
        mutableStateOf<C3RegistrationEffect.ShowErrorInfoAlert?>(null)
    }

    LaunchedEffect(showTabBar) {
        tabBarDelegate.showTabBar.value = showTabBar
    }

    // Refresh data on lifecycle events
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) viewModel.emit(C3RegistrationEvent.ViewAppeared(params))
    }

    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            if (effect is C3RegistrationEffect.ShowErrorInfoAlert) errorAlert.value = effect
        }
    }

    when (screenState) {
        is C3RegistrationState.C3Registration -> {
            with((screenState as C3RegistrationState.C3Registration)) {
                errorAlert.value?.let {
                    NativeAlertDialog(
                        title = it.title,
                        message = it.message,
                        confirmButtonText = it.buttonText,
                        onDismiss = {
                            errorAlert.value = null
                            viewModel.emit(C3RegistrationEvent.ErrorAlertDismissed)
                        },
                        onConfirm = {
                            errorAlert.value = null
                            viewModel.emit(C3RegistrationEvent.ErrorAlertDismissed)
                        }
                    )
                }

                C3RegistrationScreenContent(
                    screen = idPath,
                    registration = this,
                    onSubmit = { fields -> viewModel.emit(C3RegistrationEvent.RegisterPressed(fields)) },
                    onConsentChange = { field -> viewModel.emit(C3RegistrationEvent.ConsentUpdated(field)) },
                    onBack = {
                        viewModel.emit(C3RegistrationEvent.BackButtonPressed)
                    },
                    onLinkClick = {
                        viewModel.emit(C3RegistrationEvent.LinkPressed(it))
                    }
                )
            }
        }

        is C3RegistrationState.GenericError -> {
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = (screenState as C3RegistrationState.GenericError).errorState,
                clickAction = { viewModel.emit(C3RegistrationEvent.ViewAppeared(params)) }
            )
        }

        is C3RegistrationState.Loading -> {
            FullScreenLoader(
                idPath = idPath
            )
        }
    }
}

@Composable
fun C3RegistrationScreenContent(
    screen: String,
    registration: C3RegistrationState.C3Registration,
    onSubmit: (List<C3AccountFields<*>>) -> Unit,
    onConsentChange: (C3AccountFields<*>) -> Unit,
    onBack: () -> Unit,
    onLinkClick: (C3ConsentLink) -> Unit,
) {
    Oversheet(
        idPath = screen,
        modifier = Modifier.imePadding(),
        title = registration.translations.registerHeaderTitle,
        leftAction = TitleBarActions.Action.Back(registration.translations.navigationButtonContentDescription),
        onLeftClick = onBack,
        content = {
            C3RegistrationForm(
                screen = screen,
                registration = registration,
                onSubmit = onSubmit,
                onConsentChange = onConsentChange,
                onLinkClick = onLinkClick,
            )
        },
    )
}

/**
 * Progress, description, one input a text field and one checkbox a consent field, the links and
 * the continue button. Typed values stay in the form until continue sends all fields; a checkbox
 * change is reported at once.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun C3RegistrationForm(
    screen: String,
    registration: C3RegistrationState.C3Registration,
    onSubmit: (List<C3AccountFields<*>>) -> Unit,
    onConsentChange: (C3AccountFields<*>) -> Unit,
    onLinkClick: (C3ConsentLink) -> Unit,
) {
    var fields by remember(registration.fields) { mutableStateOf(registration.fields) }
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.m)) {
        ProgressBar(
            registration.translations.registerProgressBarPercent,
            registration.translations.registerProgressBarAccessibilityText,
        )
        Text(text = registration.translations.registerFormDescriptionText, style = GalsaVikTypographyStyles.body18Regular)
        fields.forEachIndexed { index, field ->
            val error = field.messages.firstOrNull()?.text
            if (field.value is Boolean || field is C3AccountFields.TermsAndConditionsCheckbox || field is C3AccountFields.AgeVerificationCheckbox) {
                LabeledCheckbox(
                    idPath = screen,
                    label = field.labelText,
                    checked = field.value == true,
                    onCheckedChange = { checked ->
                        val updated = (field as C3AccountFields<Boolean>).update(checked)
                        fields = fields.toMutableList().also { it[index] = updated }
                        onConsentChange(updated)
                    },
                    isError = error != null,
                    errorText = error,
                )
            } else {
                InputText(
                    idPath = screen,
                    value = (field.value as? String).orEmpty(),
                    labelText = "${field.labelText} ${field.requiredText}",
                    clearTextContentDescription = field.clearAccessibilityText,
                    errorText = error,
                    placeholder = field.hintText,
                    onValueChange = { text ->
                        fields = fields.toMutableList().also { it[index] = (field as C3AccountFields<String>).update(text) }
                    },
                    onClear = {
                        fields = fields.toMutableList().also { it[index] = (field as C3AccountFields<String>).update("") }
                    },
                )
            }
        }
        registration.links.forEach { link ->
            Link(idPath = screen, text = link.text, withIcon = link.isExternal, onClick = { onLinkClick(link) })
        }
        ButtonDefault(
            idPath = screen,
            label = registration.translations.registerContinueButtonText,
            onClick = { onSubmit(fields) },
            enabled = registration.continueButton.isEnabled,
            loading = registration.continueButton.isLoading,
        )
    }
}
