package com.ralnotra.compose.feature.registration.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationState
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * The optional fields asked for after registration: a header with the market's logo, the
 * sections of fields, and the save and skip buttons pinned to the bottom.
 */
@Composable
internal fun AdditionalInfoContent(
    idPath: String,
    viewModel: AdditionalRegistrationViewModel,
    state: AdditionalRegistrationState.AdditionalRegistrationFields,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val path = "$idPath/$composableName"
    val focusManager = LocalFocusManager.current

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    ) {
        val (content, buttons) = createRefs()
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttons.top)
                    height = Dimension.fillToConstraints
                }
        ) {
            PageHeader(
                idPath = path,
                title = state.translations.additionalFieldsHeader,
                image = {
                    Icons.MymDrawable(
                        idPath = path,
                        category = selectedMarketAndLanguage.marketId,
                        contentDescription = state.translations.accessibilityMyMLogoDescription,
                        tag = selectedMarketAndLanguage.language?.languageCode,
                        variant = MymVariant.LOGO,
                    )
                }
            )
            AdditionalInfoForm(Modifier.fillMaxWidth(), path, state, viewModel, focusManager)
        }
        // Save sends the cached fields (the view model validates them first); skip leaves them.
        ButtonContainer(
            idPath = path,
            primaryText = state.translations.additionalFieldsSubmitButtonText,
            secondaryText = state.translations.additionalFieldsSkipButtonText,
            onPrimaryClick = {
                focusManager.clearFocus()
                viewModel.emit(AdditionalRegistrationEvent.SaveProfileDetails)
            },
            onSecondaryClick = { viewModel.emit(AdditionalRegistrationEvent.SkipFields) },
            modifier = Modifier.constrainAs(buttons) {
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

/**
 * The sections in the order the view model gives them, each under its title and description.
 * Every change is submitted at once; the view model merges it and renders the fields again.
 */
@Composable
internal fun AdditionalInfoForm(
    modifier: Modifier,
    idPath: String,
    state: AdditionalRegistrationState.AdditionalRegistrationFields,
    viewModel: AdditionalRegistrationViewModel,
    focusManager: FocusManager,
) {
    val translations = state.translations
    val labels = AccountFieldLabels(
        firstName = translations.firstNameLabel,
        lastName = translations.lastNameLabel,
        email = "",
        gender = translations.genderLabel,
        birthday = translations.birthdayLabel,
        birthMonthYear = translations.birthMonthYearLabel,
        phoneCode = translations.phoneCodeLabel,
        phoneCountryHint = translations.phoneNumberCountryHint,
        phoneNumber = translations.phoneNumberLabel,
        phoneNumberHint = translations.phoneNumberHint,
        postcode = translations.postCodeLabel,
        errorIcon = null,
    )
    val lastField = state.sections.lastOrNull()?.fields?.lastOrNull()
    val keyboardActions = KeyboardActions(
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
        onDone = { focusManager.clearFocus() },
    )
    Column(modifier = modifier) {
        state.sections.forEach { section ->
            FieldInfo(idPath, section.title, section.description.orEmpty())
            section.fields.forEach { field ->
                AccountFieldInput(
                    idPath = idPath,
                    field = field,
                    labels = labels,
                    modifier = Modifier.padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.small.value.dp,
                        end = SpatialSystem.xxlarge.value.dp
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = if (field === lastField) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = keyboardActions,
                    onCountryPressed = { viewModel.emit(AdditionalRegistrationEvent.PhoneFieldCountryPressed) },
                    onChange = { viewModel.emit(AdditionalRegistrationEvent.SubmitFields(listOf(it))) },
                )
            }
        }
    }
}

/**
 * A section's title and, when it has one, its description.
 */
@Composable
internal fun FieldInfo(idPath: String, title: String, description: String) {
    Column(
        modifier = Modifier.padding(
            start = SpatialSystem.xxlarge.value.dp,
            top = SpatialSystem.large.value.dp,
            end = SpatialSystem.xxlarge.value.dp
        )
    ) {
        Headline3(idPath, text = title)
        if (description.isNotEmpty()) {
            TextMediumRegular(idPath = idPath, text = description)
        }
    }
}
