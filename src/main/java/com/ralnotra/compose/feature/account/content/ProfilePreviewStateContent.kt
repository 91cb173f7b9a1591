/*
 * Renders a read-only profile screen from a ProfileState.Profile inside a ConstraintLayout. A
 * navigation bar is pinned to the top, an edit button is pinned to the bottom, and a scrollable
 * column between them holds the header, an optional data-masking switch and one row per
 * registration field. Nothing here changes state directly: the masking switch and the edit button
 * emit ProfileEvent values to the ProfileViewModel, while system back and the navigation bar both
 * pop the NavController back stack. Field rows show the stored value or fall back to a translated
 * text, and their isPrimary styling follows each field's hasValue.
 */
package com.ralnotra.compose.feature.account.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.presentation.profile.ProfileEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.figmacomponents.DetailListItem
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.compose.ui.theme.backgroundPrimary
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.profile.ProfileState
import com.ralnotra.presentation.profile.ProfileViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName
import timber.log.Timber

/**
 * Draws whatever state it is given and keeps no local state apart from the scroll position. A new
 * ProfileState.Profile must be passed in for any displayed value to change, including the masking
 * switch.
 */
@Composable
fun ProfilePreviewStateContent(
    idPath: String,
    state: ProfileState.Profile,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel,
    navController: NavController,
    navigationButton: NavigationButton,
    selectedMarketAndLanguage: SelectedMarketAndLanguage
) {
    // The anonymous object's enclosing method yields this composable's name
    val methodName = object {}.javaClass
        .enclosingMethod?.name
        ?.simplifyMethodName()
        .orEmpty()
    // Most children get this combined tag, but the navigation bar and the header drawable get the
    // plain idPath.
    val testTag = "$idPath/$methodName"

    // This runs on every recomposition, so the state is logged each time the screen redraws, not
    // only when it first opens.
    Timber.d("State : $state")
    // Enabled unconditionally, so system back always pops the back stack here. That matches the
    // navigation bar's onClick, so both ways of leaving the screen behave the same.
    BackHandler(true) {
        navController.popBackStack()
    }
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        // These three references let the nav bar, the scroll column and the edit button be
        // positioned relative to each other.
        val (navBar, header, editButton) = createRefs()

        NavigationBar(
            idPath = idPath,
            modifier = Modifier.constrainAs(navBar) {
                top.linkTo(parent.top)
            },
            navigationButtonType = navigationButton,
            onClick = {
                navController.popBackStack()
            }
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(header) {
                    top.linkTo(navBar.bottom)
                    bottom.linkTo(editButton.top)
                    // With fillToConstraints the column's height is exactly the gap between the
                    // nav bar and the button. Long content then scrolls inside that gap instead of
                    // growing past the button.
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The logo is chosen by market id and language code. The language may be null, in
            // which case the tag passed is null.
            PageHeader(
                idPath = testTag,
                modifier = Modifier,
                title = state.translations.profileHeader,
                image = {
                    Icons.MymDrawable(
                        idPath = idPath,
                        category = selectedMarketAndLanguage.marketId,
                        tag = selectedMarketAndLanguage.language?.languageCode,
                        variant = MymVariant.LOGO,
                    )
                }
            )
            // The switch is controlled: checked comes from state, and a toggle only emits
            // PersonalDataMaskingToggled. The thumb moves only once a new state with an updated
            // value is passed back in.
            if (state.dataMaskingToggle.show) {
                SwitchWithLabel(
                    idPath = testTag,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Colors.backgroundPrimary())
                        .padding(
                            horizontal = SpatialSystem.xxlarge.value.dp,
                            vertical = 6.dp
                        ),
                    labelText = state.translations.accountPersonalDataMaskingLabel,
                    onSwitchToggled = { checked ->
                        viewModel.emit(ProfileEvent.PersonalDataMaskingToggled(checked))
                    },
                    checked = state.dataMaskingToggle.value,
                )
            }
            // Rows appear in the order of state.fields. Field types not matched below fall to the
            // empty else branch and are not drawn.
            state.fields.forEach { field ->
                when (field) {
                    is AccountRegistrationField.FirstName -> {
                        DetailListItem(
                            idPath = testTag,
                            label = state.translations.firstNameLabel,
                            text = field.value.takeIf {
                                // Null, empty and whitespace-only values all fall back to the
                                // hint, so a value of "  " shows firstNameHint. The isPrimary
                                // styling is taken from field.hasValue rather than from this blank
                                // check.
                                !it.isNullOrBlank()
                            } ?: state.translations.firstNameHint,
                            isPrimary = field.hasValue
                        )
                    }
                    is AccountRegistrationField.LastName -> {
                        DetailListItem(
                            idPath = testTag,
                            label = state.translations.lastNameLabel,
                            text = field.value.takeIf {
                                !it.isNullOrBlank()
                            } ?: state.translations.lastNameHint,
                            isPrimary = field.hasValue
                        )
                    }
                    is AccountRegistrationField.Email -> {
                        DetailListItem(
                            idPath = testTag,
                            label = state.translations.emailLabel,
                            text = field.value.takeIf {
                                // Unlike the other text fields, a missing email shows the
                                // email-empty error text instead of a hint.
                                !it.isNullOrBlank()
                            } ?: state.translations.emailEmptyError,
                            isPrimary = field.hasValue
                        )
                    }
                    is AccountRegistrationField.Gender -> {
                        DetailListItem(
                            idPath = testTag,
                            label = state.translations.genderLabel,
                            text = field.value?.name.orEmpty(),
                            isPrimary = field.hasValue
                        )
                    }
                    is AccountRegistrationField.BirthDay -> {
                        DetailListItem(
                            idPath = testTag,
                            label = state.translations.dateOfBirthLabel,
                            text = field.value.takeIf {
                                !it.isNullOrBlank()
                            } ?: state.translations.dateOfBirthHint,
                            isPrimary = field.hasValue
                        )
                    }

                    is AccountRegistrationField.BirthMonthYear -> {
                        // Shares the date-of-birth label with BirthDay but uses its own month/year
                        // hint.
                        DetailListItem(
                            idPath = testTag,
                            label = state.translations.dateOfBirthLabel,
                            text = field.value.takeIf {
                                !it.isNullOrBlank()
                            } ?: state.translations.birthMonthYearHint,
                            isPrimary = field.hasValue
                        )
                    }
                    is AccountRegistrationField.Phone -> {
                        DetailListItem(
                            idPath = testTag,
                            label = state.translations.phoneNumberLabel,
                            text = when {
                                // This uses an emptiness check rather than a blank check, so a
                                // whitespace-only phone value is still shown, not the hint.
                                field.value.isNotNullOrEmpty() -> {
                                    // The code and number are joined with no separator. For
                                    // example, phoneCode "+44" and value "7700900123" give
                                    // "+447700900123", and a null phoneCode shows only the number.
                                    val countryCode = field.phoneCode ?: ""
                                    val phoneNumber = field.value ?: ""
                                    "$countryCode$phoneNumber"
                                }
                                else -> {
                                    state.translations.phoneNumberHint
                                }
                            },
                            isPrimary = field.hasValue
                        )
                    }
                    is AccountRegistrationField.Postcode -> {
                        DetailListItem(
                            idPath = testTag,
                            label = state.translations.postcodeLabel,
                            text = field.value.takeIf {
                                !it.isNullOrBlank()
                            } ?: state.translations.postcodeHint,
                            isPrimary = field.hasValue
                        )
                    }
                    is AccountRegistrationField.TagSwitch -> {
                        // Tag switches are shown disabled with a no-op callback, so in this
                        // preview they only report their current value.
                        SwitchWithLabel(
                            idPath = testTag,
                            modifier = Modifier.padding(
                                start = SpatialSystem.xxlarge.value.dp,
                                end = SpatialSystem.xxlarge.value.dp,
                                top = SpatialSystem.small.value.dp,
                                bottom = SpatialSystem.large.value.dp
                            ),
                            labelText = field.text.orEmpty(),
                            onSwitchToggled = {},
                            checked = field.value,
                            enabled = false
                        )
                    }
                    else -> {}
                }
            }
        }

        // The edit button only emits EditProfile to the view model; this composable does no
        // navigation for it.
        ButtonContainer(
            idPath = testTag,
            primaryText = state.translations.editProfileButtonText,
            onPrimaryClick = {
                viewModel.emit(ProfileEvent.EditProfile)
            },
            modifier = Modifier.constrainAs(editButton) {
                // Pinning the button to the parent bottom gives the scroll column its lower bound,
                // since the column's bottom is linked to this button's top.
                bottom.linkTo(parent.bottom)
            }
        )
    }
}
