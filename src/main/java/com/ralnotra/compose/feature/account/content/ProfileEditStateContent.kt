package com.ralnotra.compose.feature.account.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.feature.registration.content.AccountFieldInput
import com.ralnotra.compose.feature.registration.content.AccountFieldLabels
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.figmacomponents.MessageBanner
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.Required
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundPrimary
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.profile.ProfileEvent
import com.ralnotra.presentation.profile.ProfileState
import com.ralnotra.presentation.profile.ProfileViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * The profile's edit form: the nav bar on top, the error banner, header, masking switch and
 * fields in a scrolling column, and the save and cancel buttons pinned to the bottom. Each change
 * is submitted at once; the view model merges it, checks the email and renders the form again.
 * Leaving by the bar's button or the system back cancels the edits.
 */
@Composable
fun ProfileEditStateContent(
    modifier: Modifier = Modifier,
    title: String,
    viewModel: ProfileViewModel,
    navigationButton: NavigationButton,
    editProfile: ProfileState.EditProfile,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    val path = "$title/$composableName"
    val focusManager = LocalFocusManager.current
    val translations = editProfile.translations
    val labels = AccountFieldLabels(
        firstName = translations.firstNameLabel,
        lastName = translations.lastNameLabel,
        email = translations.emailLabel,
        gender = translations.genderLabel,
        birthday = translations.dateOfBirthLabel,
        birthMonthYear = translations.birthMonthYearLabel,
        phoneCode = translations.phoneCodeLabel,
        phoneCountryHint = translations.phoneNumberCountryHint,
        phoneNumber = translations.phoneNumberLabel,
        phoneNumberHint = translations.phoneNumberHint,
        postcode = translations.postcodeLabel,
        errorIcon = translations.accessibilityErrorIcon,
    )
    val keyboardActions = KeyboardActions(
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
        onDone = { focusManager.clearFocus() },
    )
    val cancel = { viewModel.emit(ProfileEvent.CancelUpdateProfile) }

    BackHandler(true, cancel)
    ConstraintLayout(modifier = modifier.fillMaxSize().imePadding()) {
        val (navBar, content, buttons) = createRefs()

        NavigationBar(
            idPath = title,
            modifier = Modifier.constrainAs(navBar) {
                top.linkTo(parent.top)
            },
            navigationButtonType = navigationButton,
            onClick = cancel
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(content) {
                    top.linkTo(navBar.bottom)
                    bottom.linkTo(buttons.top)
                    height = Dimension.fillToConstraints
                }
        ) {
            editProfile.errorBanner?.let { banner ->
                MessageBanner(
                    idPath = path,
                    bannerType = MessageBannerType.valueOf(banner.type.name),
                    text = banner.text,
                    contentDescription = banner.accessibilityIconDescription,
                )
            }
            PageHeader(
                idPath = path,
                title = translations.profileHeader,
                image = {
                    Icons.MymDrawable(
                        idPath = path,
                        category = selectedMarketAndLanguage.marketId,
                        contentDescription = translations.accessibilityMyMLogoDescription,
                        tag = selectedMarketAndLanguage.language?.languageCode,
                        variant = MymVariant.LOGO,
                    )
                }
            )
            if (editProfile.dataMaskingToggle.show) {
                SwitchWithLabel(
                    idPath = path,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Colors.backgroundPrimary())
                        .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = 6.dp),
                    labelText = translations.accountPersonalDataMaskingLabel,
                    onSwitchToggled = { viewModel.emit(ProfileEvent.PersonalDataMaskingToggled(it)) },
                    checked = editProfile.dataMaskingToggle.value,
                )
            }
            editProfile.fields.forEachIndexed { index, field ->
                AccountFieldInput(
                    idPath = path,
                    field = field,
                    labels = labels,
                    modifier = Modifier.padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.small.value.dp,
                        end = SpatialSystem.xxlarge.value.dp
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = if (index < editProfile.fields.size - 1) ImeAction.Next else ImeAction.Done
                    ),
                    keyboardActions = keyboardActions,
                    onCountryPressed = { viewModel.emit(ProfileEvent.PhoneFieldCountryPressed) },
                    onChange = { viewModel.emit(ProfileEvent.SubmitFields(listOf(it))) },
                    masked = editProfile.displayAsPasswordFields,
                    emailError = translations.emailInvalidError.takeUnless { editProfile.isEmailValid },
                )
            }
            Required(
                modifier = Modifier.padding(
                    start = 14.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.large.value.dp
                ),
                idPath = path,
                text = translations.requiredFieldsAsteriskText
            )
        }
        ButtonContainer(
            idPath = path,
            primaryText = translations.saveButtonText,
            secondaryText = translations.cancelButtonText,
            onPrimaryClick = {
                focusManager.clearFocus()
                viewModel.emit(ProfileEvent.SaveProfile)
            },
            onSecondaryClick = cancel,
            modifier = Modifier.constrainAs(buttons) {
                bottom.linkTo(parent.bottom)
            }
        )
    }
}
