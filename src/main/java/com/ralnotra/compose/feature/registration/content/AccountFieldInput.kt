package com.ralnotra.compose.feature.registration.content

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.ralnotra.compose.ui.components.Picker
import com.ralnotra.compose.ui.components.PickerContent
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmacomponents.PhoneNumberInputField
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.presentation.account.models.AccountRegistrationField

/**
 * The labels of the account forms' inputs (additional info, profile edit), taken from the
 * screen's translations.
 */
internal class AccountFieldLabels(
    val firstName: String,
    val lastName: String,
    val email: String,
    val gender: String,
    val birthday: String,
    val birthMonthYear: String,
    val phoneCode: String,
    val phoneCountryHint: String,
    val phoneNumber: String,
    val phoneNumberHint: String,
    val postcode: String,
    val errorIcon: String?,
)

/**
 * One input of the account forms: the field's kind picks the component, and every change hands a
 * copy of the field with the new value to [onChange]. The forms send it to their view model, which
 * merges it into its fields and renders them again. Birth dates go through the field's own live
 * formatter. [masked] shows the text values as password dots.
 */
@Composable
internal fun AccountFieldInput(
    idPath: String,
    field: AccountRegistrationField,
    labels: AccountFieldLabels,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onCountryPressed: () -> Unit,
    onChange: (AccountRegistrationField) -> Unit,
    masked: Boolean = false,
    emailError: String? = null,
) {
    val visualTransformation = if (masked) PasswordVisualTransformation() else VisualTransformation.None
    // The field's additional info text shows under it, in one line.
    val info: (@Composable () -> Unit)? = field.additionalInfoText?.let { text ->
        { TextSmallRegular(idPath, text, maxLines = 1) }
    }

    @Composable
    fun TextInput(
        value: String?,
        label: String,
        errorMessage: String?,
        readOnly: Boolean,
        contentType: ContentType,
        options: KeyboardOptions = keyboardOptions,
        hint: String = "",
        onText: (String) -> Unit,
    ) = TextField(
        idPath = idPath,
        modifier = modifier,
        text = value.orEmpty(),
        label = label,
        singleLine = true,
        isError = errorMessage != null,
        errorMessage = errorMessage,
        onTextChange = onText,
        enabled = !readOnly,
        keyboardOptions = options,
        keyboardActions = keyboardActions,
        contentType = contentType,
        visualTransformation = visualTransformation,
        hint = hint,
        isRequired = field.required,
        supportingContent = info,
    )

    when (field) {
        is AccountRegistrationField.FirstName -> TextInput(
            field.value, labels.firstName, field.errorMessage, field.readOnly, ContentType.PersonFirstName
        ) { onChange(field.copy(value = it)) }

        is AccountRegistrationField.LastName -> TextInput(
            field.value, labels.lastName, field.errorMessage, field.readOnly, ContentType.PersonLastName
        ) { onChange(field.copy(value = it)) }

        is AccountRegistrationField.Email -> TextInput(
            field.value, labels.email, emailError ?: field.errorMessage, field.readOnly, ContentType.EmailAddress,
            keyboardOptions.copy(keyboardType = KeyboardType.Email)
        ) { onChange(field.copy(value = it)) }

        is AccountRegistrationField.Postcode -> TextInput(
            field.value, labels.postcode, field.errorMessage, field.readOnly, ContentType.PostalCode
        ) { onChange(field.copy(value = it)) }

        is AccountRegistrationField.BirthDay -> TextInput(
            field.value, labels.birthday, field.errorMessage, field.readOnly, ContentType.BirthDateFull,
            keyboardOptions.copy(keyboardType = KeyboardType.Number), field.hint.orEmpty()
        ) { onChange(field.copy(value = field.formatter(it))) }

        is AccountRegistrationField.BirthMonthYear -> TextInput(
            field.value, labels.birthMonthYear, field.errorMessage, field.readOnly, ContentType.BirthDateFull,
            keyboardOptions.copy(keyboardType = KeyboardType.Number), field.hint.orEmpty()
        ) { onChange(field.copy(value = field.formatter(it))) }

        is AccountRegistrationField.Gender -> Picker(
            idPath = idPath,
            modifier = modifier,
            text = field.value?.name.orEmpty(),
            label = labels.gender,
            isEnabled = !field.readOnly,
            supportingText = field.errorMessage,
            onClick = { picked ->
                onChange(field.copy(value = picked.data as? AccountRegistrationField.Gender.GenderData))
            },
            contentDescription = field.accessibilityRequiredField,
            isRequired = field.required,
            pickerList = field.genders.map { PickerContent(title = it.name, data = it) },
        )

        is AccountRegistrationField.Phone -> PhoneNumberInputField(
            idPath = idPath,
            modifier = modifier,
            selectedCountry = field.phoneCode,
            phoneNumber = field.value,
            countryLabel = labels.phoneCode,
            countryPlaceholder = labels.phoneCountryHint,
            phoneNumberLabel = labels.phoneNumber,
            phoneNumberValidationErrorLabel = field.errorMessage.orEmpty(),
            isError = field.errorMessage != null,
            onCountrySelected = onCountryPressed,
            onPhoneNumberChange = { code, number -> onChange(field.copy(phoneCode = code, value = number)) },
            enabled = !field.readOnly,
            phoneNumberContentDescription = field.accessibilityRequiredField,
            phoneNumberPlaceholder = labels.phoneNumberHint,
            imeAction = keyboardOptions.imeAction,
            isRequired = field.required,
            phoneNumberHelperText = field.additionalInfoText,
            errorIconContentDescription = labels.errorIcon,
        )

        is AccountRegistrationField.TagSwitch -> SwitchWithLabel(
            idPath = idPath,
            modifier = modifier,
            labelText = field.text.orEmpty(),
            onSwitchToggled = { onChange(field.copy(value = it)) },
            isRequired = field.required,
            contentDescription = field.accessibilityRequiredField,
            secondaryLabel = field.errorMessage,
            checked = field.value,
            enabled = !field.readOnly,
        )

        is AccountRegistrationField.Password -> Unit
    }
}
