/*
 * Renders the pre-registration form for a PreRegistrationFields state and hands the completed
 * fields to the view model. Fields arrive in the state, while the user's edits are kept apart in a
 * remembered list of edited field copies. Each input shows the edited value when one exists and
 * otherwise the state's value. Continue, from the last field's IME Go action or from the button,
 * merges the edits into the state's fields and emits SubmitField and then Continue. Focus
 * requesters registered while the fields are drawn let an effect move focus to the first field in
 * error when the error banner is shown.
 */
package com.ralnotra.compose.feature.registration.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.Picker
import com.ralnotra.compose.ui.components.PickerContent
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmacomponents.MessageBanner
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.PhoneNumberInputField
import com.ralnotra.compose.ui.figmacomponents.Required
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.compose.ui.utils.shouldShowAsError
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.preregistration.PreRegistrationEvent
import com.ralnotra.presentation.preregistration.PreRegistrationState
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * Draws one input per supported field in state.fields, in list order, with a header, an optional
 * error banner, a required-fields note and a continue button. The button sits inside the scroll
 * column in landscape and in a bottom bar in portrait. Edits stay local until
 * submitFieldsAndContinue sends them. Press events for the phone country go straight to viewModel.
 */
@Composable
internal fun PreRegistrationStateContent(
    idPath: String,
    state: PreRegistrationState.PreRegistrationFields,
    viewModel: PreRegistrationViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage
) {
    // Reads the enclosing method's name through an anonymous object's class and passes it through
    // simplifyMethodName. If any step yields null, the name falls back to the literal empty
    // string.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The banner, picker, phone field, switch and supporting texts take this combined key as their
    // idPath. The header, text fields and buttons take the plain idPath.
    val hashKey = "$idPath/$composableName"
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isLandscape = isLandscape()
    // Holds only the fields the user has changed, as edited copies. Each change handler drops the
    // earlier entry of the same kind and then appends the new one. That leaves at most one entry
    // per field class, except TagSwitch, which keeps one entry per tagName.
    val visibleFields = remember { mutableStateOf<List<AccountRegistrationField>>(mutableListOf()) }
    // Keys are each field's toString(). Because the map is remembered, requesters made in one
    // composition are reused in the next whenever a field's string form is unchanged.
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
    // Picks the first field, in list order, that shouldShowAsError reports as an error. It is null
    // when no field qualifies.
    val firstErrorField = state.fields.firstOrNull { it.shouldShowAsError() }
    // Runs after the composition in which a new state arrives. By then the loop below has
    // registered a requester for each field; recompositions from typing do not ask again.
    LaunchedEffect(state) {
        // Focus moves only when both the banner text and an error field exist. If no requester was
        // registered under that key, the safe call skips the request.
        if (state.invalidFieldsErrorBannerText != null && firstErrorField != null) {
            focusRequesters[firstErrorField.toString()]?.requestFocus()
        }
    }
    // imePadding shrinks the layout above the on-screen keyboard, so the bottom button bar rises
    // with the keyboard.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    ) {
        // scrollableContent is the form column. buttons is only constrained in portrait.
        val (scrollableContent, buttons) = createRefs()

        //Scrollable content
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(scrollableContent) {
                    top.linkTo(parent.top)
                    // In portrait the column ends at the top of the button bar, and
                    // fillToConstraints gives it exactly the height between the parent top and the
                    // bar, so it scrolls within that space. In landscape it reaches the parent
                    // bottom and holds the button itself.
                    bottom.linkTo(if (isLandscape) parent.bottom else buttons.top, margin = 0.dp)
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The error banner appears only while the state carries banner text. Its children are
            // merged into one accessibility node.
            state.invalidFieldsErrorBannerText?.let { bannerText ->
                MessageBanner(
                    idPath = hashKey,
                    modifier = Modifier.semantics(mergeDescendants = true) {},
                    bannerType = MessageBannerType.ERROR,
                    text = bannerText,
                    contentDescription = state.translations.accessibilityErrorIcon,
                )
            }
            // The header logo is chosen by market id and language code. The code is null when no
            // language is selected.
            PageHeader(
                idPath = idPath,
                title = state.translations.extraFieldsHeader,
                image = {
                    Icons.MymDrawable(
                        idPath = idPath,
                        category = selectedMarketAndLanguage.marketId,
                        tag = selectedMarketAndLanguage.language?.languageCode,
                        variant = MymVariant.LOGO,
                    )
                }
            )

            // Intro text is indented by the same xxlarge horizontal spacing the fields use.
            TextMediumRegular(
                idPath = idPath,
                text = state.translations.coreFieldsDescription,
                modifier = Modifier
                    .padding(
                        horizontal = SpatialSystem.xxlarge.value.dp,
                        vertical = SpatialSystem.large.value.dp
                    )
            )
            // A small gap separates the intro text from the first field.
            VerticalSpacer(SpatialSystem.xsmall.value.dp)
            // index only serves to decide which field gets the Next or Go IME action.
            state.fields.forEachIndexed { index, item ->
                val currentFocusRequester = focusRequesters[item.toString()] ?: FocusRequester().also { focusRequesters[item.toString()] = it }
                val paddingValues = PaddingValues(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.small.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                )
                // Focus is attached before padding, so the requester targets the padded field.
                val modifierWithFocus = Modifier.focusRequester(currentFocusRequester).padding(paddingValues)
                // Go runs the same submission as the continue button.
                val onGo: KeyboardActionScope.() -> Unit = { //Defining the action performed when form is submitted
                    submitFieldsAndContinue(
                        fields = state,
                        viewModel = viewModel,
                        keyboardController = keyboardController,
                        updatedFields = visibleFields
                    )
                }
                // Next moves focus to the field below, in layout order.
                val onNext: KeyboardActionScope.() -> Unit = { //Moves the focus to the next field
                    focusManager.moveFocus(FocusDirection.Down)
                }
                // Both actions are bundled for every field, but the keyboard only fires the one
                // named by imeAction.
                val keyboardActions = KeyboardActions(
                    onGo = onGo,
                    onNext = onNext
                )
                // For example, with four fields, indices 0 to 2 get Next and index 3 gets Go,
                // because size - 1 is 3.
                val keyboardOptions = KeyboardOptions(imeAction = if (index < state.fields.size - 1) ImeAction.Next else ImeAction.Go)

                // Edited values are preferred over the values the fields were created with
                when (item) {
                    is AccountRegistrationField.FirstName -> {
                        // The shown text is the edited FirstName's value if there is one,
                        // otherwise the state's value, otherwise an empty string.
                        TextField(
                            idPath = idPath,
                            modifier = modifierWithFocus,
                            text = visibleFields.value.filter { it.javaClass == item.javaClass }
                                .let { fields ->
                                    val tagSwitch = item as? AccountRegistrationField.TagSwitch
                                    val filteredValue = (if (tagSwitch != null) {
                                        fields.find { (it as AccountRegistrationField.TagSwitch).tagName == tagSwitch.tagName }
                                    } else {
                                        // Change handlers remove older FirstName entries before
                                        // appending, so the first match is the only one.
                                        fields.firstOrNull()
                                    }) as? AccountRegistrationField.FirstName
                                    filteredValue?.value
                                        ?: item.value
                                        ?: ""
                                },
                            onTextChange = { firstName ->
                                visibleFields.value = visibleFields.value.filterNot { it is AccountRegistrationField.FirstName } +
                                    AccountRegistrationField.FirstName(value = firstName)
                            },
                            label = state.translations.firstNameLabel,
                            isError = item.errorMessage != null,
                            errorMessage = item.errorMessage,
                            readOnly = item.readOnly,
                            keyboardOptions = keyboardOptions,
                            keyboardActions = keyboardActions,
                            contentType = ContentType.PersonFirstName,
                            hint = item.accessibilityRequiredField,
                            isRequired = item.required
                        )
                    }

                    is AccountRegistrationField.LastName -> {
                        // Same lookup as first name: the edited LastName value, then the state
                        // value, then an empty string.
                        TextField(
                            idPath = idPath,
                            modifier = modifierWithFocus,
                            text = visibleFields.value.filter { it.javaClass == item.javaClass }
                                .let { fields ->
                                    val tagSwitch = item as? AccountRegistrationField.TagSwitch
                                    val filteredValue = (if (tagSwitch != null) {
                                        fields.find { (it as AccountRegistrationField.TagSwitch).tagName == tagSwitch.tagName }
                                    } else {
                                        // The list holds at most one LastName, because each change
                                        // filters the old one out first.
                                        fields.firstOrNull()
                                    }) as? AccountRegistrationField.LastName
                                    filteredValue?.value
                                        ?: item.value
                                        ?: ""
                                },
                            onTextChange = { lastName ->
                                visibleFields.value = visibleFields.value.filterNot { it is AccountRegistrationField.LastName } +
                                    AccountRegistrationField.LastName(value = lastName)
                            },
                            label = state.translations.lastNameLabel,
                            isError = item.errorMessage != null,
                            errorMessage = item.errorMessage,
                            readOnly = item.readOnly,
                            keyboardOptions = keyboardOptions,
                            keyboardActions = keyboardActions,
                            contentType = ContentType.PersonLastName,
                            hint = item.accessibilityRequiredField,
                            isRequired = item.required
                        )
                    }

                    is AccountRegistrationField.Gender -> {
                        // The picker is disabled for read-only fields, and the error message shows
                        // as its supporting text. Options carry the GenderData itself, and the
                        // name of the chosen GenderData is shown.
                        Picker(
                            idPath = hashKey,
                            modifier = modifierWithFocus,
                            isEnabled = !item.readOnly,
                            supportingText = item.errorMessage,
                            text =
                                visibleFields.value.filter { it.javaClass == item.javaClass }
                                    .let { fields ->
                                        val tagSwitch = item as? AccountRegistrationField.TagSwitch
                                        val filteredValue = (if (tagSwitch != null) {
                                            fields.find { (it as AccountRegistrationField.TagSwitch).tagName == tagSwitch.tagName }
                                        } else {
                                            fields.firstOrNull()
                                        }) as? AccountRegistrationField.Gender
                                        // The edited GenderData is returned here. Its name, or
                                        // else the state value's name, or else an empty string
                                        // becomes the text.
                                        filteredValue?.value
                                    }?.name
                                    ?: item.value?.name
                                    ?: "",
                            label = state.translations.genderLabel,
                            onClick = { selected: PickerContent ->
                                visibleFields.value = visibleFields.value.filterNot { it is AccountRegistrationField.Gender } +
                                    item.copy(value = selected.data as? AccountRegistrationField.Gender.GenderData)
                            },
                            contentDescription = item.accessibilityRequiredField,
                            isRequired = item.required,
                            pickerList = item.genders.map { PickerContent(title = it.name, data = it) },

                        )
                    }

                    is AccountRegistrationField.BirthMonthYear -> {
                        // Remembered without keys, this TextFieldValue keeps the cursor and
                        // selection while typing. It is seeded once, from the edited copy or the
                        // state value, and a null becomes an empty string.
                        val textState = remember {
                            mutableStateOf(TextFieldValue(visibleFields.value.filter { it.javaClass == item.javaClass }
                                .let { fields ->
                                    val tagSwitch = item as? AccountRegistrationField.TagSwitch
                                    val filteredValue = (if (tagSwitch != null) {
                                        fields.find { (it as AccountRegistrationField.TagSwitch).tagName == tagSwitch.tagName }
                                    } else {
                                        fields.firstOrNull()
                                    }) as? AccountRegistrationField.BirthMonthYear
                                    filteredValue?.value
                                        ?: item.value

                                }.orEmpty()))
                        }
                        // onValueChange updates both the local TextFieldValue and the edited copy.
                        // The copy keeps the field's other properties and replaces only its value.
                        TextField(
                            idPath = idPath,
                            modifier = modifierWithFocus,
                            label = state.translations.birthMonthYearLabel,
                            value = textState.value,
                            onValueChange = { newValue ->
                                textState.value = newValue
                                visibleFields.value = visibleFields.value.filterNot { it is AccountRegistrationField.BirthMonthYear } +
                                    item.copy(value = newValue.text)
                            },
                            supportingContent = {
                                item.additionalInfoText?.let { TextSmallRegular(hashKey, it, maxLines = 1) }
                            },
                            isError = item.errorMessage != null,
                            errorMessage = item.errorMessage,
                            hint = item.hint.orEmpty(),
                            enabled = !item.readOnly,
                            keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Number),
                            keyboardActions = keyboardActions,
                            contentType = ContentType.BirthDateFull,
                            isRequired = item.required,
                        )
                    }

                    is AccountRegistrationField.BirthDay -> {
                        // Like birth month/year, the value is seeded once with the edited or
                        // original text, and a null becomes an empty string.
                        val textState = remember {
                            mutableStateOf(TextFieldValue(visibleFields.value.filter { it.javaClass == item.javaClass }
                                .let { fields ->
                                    val tagSwitch = item as? AccountRegistrationField.TagSwitch
                                    val filteredValue = (if (tagSwitch != null) {
                                        fields.find { (it as AccountRegistrationField.TagSwitch).tagName == tagSwitch.tagName }
                                    } else {
                                        fields.firstOrNull()
                                    }) as? AccountRegistrationField.BirthDay
                                    filteredValue?.value
                                        ?: item.value
                                }.orEmpty()))
                        }
                        // Single line, with a numeric keyboard taken from a copy of
                        // keyboardOptions that keeps its IME action.
                        TextField(
                            idPath = idPath,
                            modifier = modifierWithFocus,
                            label = state.translations.birthdayLabel,
                            singleLine = true,
                            value = textState.value,
                            onValueChange = { newValue ->
                                textState.value = newValue
                                visibleFields.value = visibleFields.value.filterNot { it is AccountRegistrationField.BirthDay } +
                                    item.copy(value = newValue.text)
                            },
                            supportingContent = {
                                item.additionalInfoText?.let { TextSmallRegular(hashKey, it, maxLines = 1) }
                            },
                            enabled = !item.readOnly,
                            isError = item.errorMessage != null,
                            errorMessage = item.errorMessage,
                            hint = item.hint.orEmpty(),
                            keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Number),
                            keyboardActions = keyboardActions,
                            contentType = ContentType.BirthDateFull,
                            isRequired = item.required,
                        )
                    }

                    is AccountRegistrationField.Phone -> {
                        // The country button asks the view model for the country list. Each change
                        // stores code and number together in a copy of the field.
                        PhoneNumberInputField(
                            idPath = hashKey,
                            modifier = modifierWithFocus,
                            selectedCountry = item.phoneCode,
                            phoneNumber = visibleFields.value.filter { it.javaClass == item.javaClass }
                                .let { fields ->
                                    val tagSwitch = item as? AccountRegistrationField.TagSwitch
                                    // Only the number is read from the edited copy, falling back
                                    // to the state's value. The country shown comes from the state
                                    // field's phoneCode.
                                    val filteredValue = (if (tagSwitch != null) {
                                        fields.find { (it as AccountRegistrationField.TagSwitch).tagName == tagSwitch.tagName }
                                    } else {
                                        fields.firstOrNull()
                                    }) as? AccountRegistrationField.Phone
                                    // Unlike the text fields, this value has no empty-string
                                    // fallback.
                                    filteredValue?.value ?: item.value
                                },
                            countryLabel = state.translations.phoneCodeLabel,
                            countryPlaceholder = state.translations.phoneNumberCountryHint,
                            phoneNumberLabel = state.translations.phoneNumberLabel,
                            phoneNumberValidationErrorLabel = item.errorMessage ?: "",
                            isError = item.errorMessage != null,
                            onCountrySelected = {
                                viewModel.emit(PreRegistrationEvent.PhoneFieldCountryPressed)
                            },
                            onPhoneNumberChange = { phoneCode: String, phoneNumber: String ->
                                visibleFields.value = visibleFields.value.filterNot { it is AccountRegistrationField.Phone } +
                                    item.copy(phoneCode = phoneCode, value = phoneNumber)
                            },
                            enabled = !item.readOnly,
                            phoneNumberContentDescription = item.accessibilityRequiredField,
                            phoneNumberPlaceholder = state.translations.phoneNumberHint,
                            imeAction = keyboardOptions.imeAction,
                            isRequired = item.required,
                            errorIconContentDescription = state.translations.accessibilityErrorIcon
                        )
                    }

                    is AccountRegistrationField.TagSwitch -> {
                        // The switch builds its own modifier instead of modifierWithFocus, adding
                        // bottom padding while keeping the same requester.
                        SwitchWithLabel(
                            idPath = hashKey,
                            modifier = Modifier
                                .focusRequester(currentFocusRequester)
                                .padding(
                                    start = SpatialSystem.xxlarge.value.dp,
                                    top = SpatialSystem.small.value.dp,
                                    end = SpatialSystem.xxlarge.value.dp,
                                    bottom = SpatialSystem.large.value.dp
                                ),
                            labelText = item.text.orEmpty(),
                            onSwitchToggled = { checked ->
                                visibleFields.value = visibleFields.value.filterNot {
                                    // Only the entry with the same tagName is replaced. For
                                    // example, toggling the switch tagged "b" leaves an earlier
                                    // edit for "a" in the list, so each switch keeps its own
                                    // state.
                                    it is AccountRegistrationField.TagSwitch && it.tagName == item.tagName
                                } + item.copy(value = checked)
                            },
                            contentDescription = item.accessibilityRequiredField,
                            isRequired = item.required,
                            secondaryLabel = item.errorMessage,
                            checked = (visibleFields.value.filter { it.javaClass == item.javaClass }
                                .let { fields ->
                                    fields.find {
                                        (it as AccountRegistrationField.TagSwitch).tagName == item.tagName
                                    } as? AccountRegistrationField.TagSwitch
                                }?.value ?: item.value),
                        )
                    }

                    is AccountRegistrationField.Postcode -> {
                        // Same lookup as the name fields: the edited Postcode value, then the
                        // state value, then an empty string.
                        TextField(
                            idPath = idPath,
                            modifier = modifierWithFocus,
                            text = visibleFields.value.filter { it.javaClass == item.javaClass }
                                .let { fields ->
                                    val tagSwitch = item as? AccountRegistrationField.TagSwitch
                                    val filteredValue = (if (tagSwitch != null) {
                                        fields.find { (it as AccountRegistrationField.TagSwitch).tagName == tagSwitch.tagName }
                                    } else {
                                        // A single Postcode entry at most, because onTextChange
                                        // drops the old one before appending.
                                        fields.firstOrNull()
                                    }) as? AccountRegistrationField.Postcode
                                    filteredValue?.value
                                        ?: item.value
                                        ?: ""
                                },
                            onTextChange = { postcode ->
                                visibleFields.value = visibleFields.value.filterNot { it is AccountRegistrationField.Postcode } +
                                    AccountRegistrationField.Postcode(value = postcode)
                            },
                            label = state.translations.postcodeLabel,
                            isError = item.errorMessage != null,
                            errorMessage = item.errorMessage,
                            readOnly = item.readOnly,
                            keyboardOptions = keyboardOptions,
                            keyboardActions = keyboardActions,
                            contentType = ContentType.PostalCode,
                            hint = item.accessibilityRequiredField,
                            isRequired = item.required
                        )
                    }

                    is AccountRegistrationField.Email,
                    is AccountRegistrationField.Password -> {
                        // Not shown on this screen
                    }
                }
            }
            // The required-fields note closes the scroll column, with a fixed 14 dp start padding.
            Required(
                idPath = idPath,
                modifier = Modifier.padding(
                    start = 14.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.large.value.dp
                ),
                text = state.translations.preRegistrationRequiredFieldText
            )
            // In landscape the continue button scrolls with the form, because the bottom bar is
            // not drawn.
            if (isLandscape) {
                // Pressing it submits exactly as the keyboard Go action does. The click lambda is
                // wrapped by singleClick.
                FloatingLargePrimary(
                    idPath = idPath,
                    modifier = Modifier
                        .padding(
                            start = (SpatialSystem.xxlarge.value).dp,
                            bottom = (SpatialSystem.xxlarge.value).dp,
                            end = (SpatialSystem.xxlarge.value).dp
                        ), label = state.translations.continueButton,
                    onClick = {
                        submitFieldsAndContinue(
                            fields = state,
                            viewModel = viewModel,
                            keyboardController = keyboardController,
                            updatedFields = visibleFields
                        )
                    }.singleClick(),
                )
            }
        }
        // add constrains if not landscape
        if (!isLandscape) {
            // The portrait button bar is pinned to the parent bottom, and the scroll column above
            // ends at its top.
            ButtonContainer(
                idPath = idPath,
                modifier = Modifier.constrainAs(buttons) {
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                },
                primaryText = state.translations.continueButton,
                onPrimaryClick = {
                    submitFieldsAndContinue(
                        fields = state,
                        viewModel = viewModel,
                        keyboardController = keyboardController,
                        updatedFields = visibleFields
                    )
                }.singleClick()
            )
        }
    }
}

/**
 * Called from the Go action and from both continue buttons. It reads the current edits from
 * updatedFields and does not change them.
 */
private fun submitFieldsAndContinue(
    fields: PreRegistrationState.PreRegistrationFields,
    viewModel: PreRegistrationViewModel,
    keyboardController: SoftwareKeyboardController?,
    updatedFields: MutableState<List<AccountRegistrationField>>
) {
    // Each field is replaced by its edited version, if there is one
    val submittedFields = fields.fields.map { field ->
        val sameTypeFields = updatedFields.value.filter { it.javaClass == field.javaClass }
        // Switches are matched by tagName, because several may be present. For example, with state
        // fields [FirstName, TagSwitch "x", TagSwitch "y"] and edits [TagSwitch "y" on], the
        // result is [FirstName, switch "x" as it was, switch "y" on].
        val updatedField = if (field is AccountRegistrationField.TagSwitch) {
            sameTypeFields.find { (it as AccountRegistrationField.TagSwitch).tagName == field.tagName }
        } else {
            // Other kinds have at most one edited entry, so the first one of the same class is
            // used.
            sameTypeFields.firstOrNull()
        }
        // Fields without an edit are submitted as they came in the state, so the list keeps the
        // state's order and size.
        updatedField ?: field
    }
    // The merged list is emitted before Continue, so the view model already has the submitted
    // fields when it handles Continue.
    viewModel.emit(PreRegistrationEvent.SubmitField(submittedFields))
    // The controller can be null, and then the keyboard is simply left alone.
    keyboardController?.hide()
    viewModel.emit(PreRegistrationEvent.Continue)
}
