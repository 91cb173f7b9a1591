/*
 * Shows a quick action sheet that asks for a phone number. The outer composable places the content
 * composable inside a horizontal QuickActionSheet with a primary button. The content stacks, from
 * top to bottom, a dismiss button, a heading, body text, a phone number field and a
 * save-to-account checkbox. Country and number values, error state and callbacks pass from the
 * caller unchanged. The only local state is the checkbox flag, which is reported back to the
 * caller on each toggle. Id paths nest, with each level adding "/" and a composable name.
 */
package com.ralnotra.compose.ui.figmacomponents.qas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.ChecklistSmall
import com.ralnotra.compose.ui.figmacomponents.PhoneNumberInputField
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * Passes every content parameter unchanged to PhoneNumberInputFieldQASContent. The sheet itself
 * receives only the primary button label and action, plus the secondary background colour.
 */
@Composable
fun PhoneNumberInputQAS(
    idPath: String,
    primaryButtonLabel: String,
    primaryButtonAction: () -> Unit,
    title: String,
    detailsText: String,
    countryValue: String?,
    phoneNumberValue: String?,
    countryLabel: String,
    countryPlaceholder: String,
    phoneNumberLabel: String,
    phoneNumberValidationErrorLabel: String,
    isError: Boolean,
    onCountrySelected: () -> Unit,
    onPhoneNumberChange: (String, String) -> Unit,
    savePhoneLabel: String,
    onSaveToAccountChange: (Boolean) -> Unit,
    cancelButtonContentDescription: String,
    onCancel: () -> Unit,
    isEnabled: Boolean
) {
    // Name of this composable, appended to the id path of its children
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For example, idPath "root" and name "N" give "root/N". If enclosingMethod is null, the name
    // is empty and the path becomes "root/".
    val qasIdPath = "$idPath/$composableName"
    // The sheet and its content share qasIdPath, so the content's own path is one level deeper:
    // qasIdPath + "/" + its name.
    QuickActionSheet(
        idPath = qasIdPath,
        modifier = Modifier.background(Colors.backgroundSecondary()),
        version = QuickActionSheetVersion.HORIZONTAL,
        primaryText = primaryButtonLabel,
        primaryAction = primaryButtonAction,
        content = {
            PhoneNumberInputFieldQASContent(
                idPath = qasIdPath,
                title = title,
                text = detailsText,
                countryValue = countryValue,
                phoneNumberValue = phoneNumberValue,
                countryLabel = countryLabel,
                countryPlaceHolder = countryPlaceholder,
                phoneNumberLabel = phoneNumberLabel,
                phoneNumberValidationErrorLabel = phoneNumberValidationErrorLabel,
                isError = isError,
                onCountrySelected = onCountrySelected,
                onPhoneNumberChange = onPhoneNumberChange,
                savePhoneLabel = savePhoneLabel,
                onSaveToAccountChange = onSaveToAccountChange,
                cancelButtonContentDescription = cancelButtonContentDescription,
                onCancel = onCancel,
                isEnabled = isEnabled
            )
        }
    )
}

@Composable
fun PhoneNumberInputFieldQASContent(
    idPath: String,
    title: String,
    text: String,
    countryValue: String?,
    phoneNumberValue: String?,
    countryLabel: String,
    countryPlaceHolder: String,
    phoneNumberLabel: String,
    phoneNumberValidationErrorLabel: String,
    isError: Boolean,
    onCountrySelected: () -> Unit,
    onPhoneNumberChange: (String, String) -> Unit,
    savePhoneLabel: String,
    onSaveToAccountChange: (Boolean) -> Unit,
    cancelButtonContentDescription: String,
    onCancel: () -> Unit,
    isEnabled: Boolean
) {
    // Name of this composable, appended to the id path of its children
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val contentIdPath = "$idPath/$composableName"
    // Starts as true whenever the content enters composition, and the caller cannot set this start
    // value. onSaveToAccountChange fires only when the user toggles, so the caller must assume
    // true until told otherwise.
    var saveToAccount by remember { mutableStateOf(true) }
    // The column fills the width and wraps its height. Its children are laid out top-down in
    // source order.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placed first so the dismiss control sits above the heading. It receives onCancel and the
        // accessibility description.
        DismissButton(contentIdPath, onCancel, cancelButtonContentDescription)
        // The heading, body text and phone field are each separated from the element above by
        // SpatialSystem.large converted to dp.
        Headline2(
            contentIdPath,
            title,
            Modifier.padding(top = SpatialSystem.large.value.dp)
        )
        TextMediumRegular(
            contentIdPath,
            text,
            Modifier.padding(top = SpatialSystem.large.value.dp)
        )
        // Arguments are positional up to onPhoneNumberChange, so their order must match
        // PhoneNumberInputField's parameter order. isEnabled reaches this field but not the
        // checkbox below. The field is marked not required and shows a Done IME action.
        PhoneNumberInputField(
            contentIdPath,
            Modifier.padding(top = SpatialSystem.large.value.dp),
            countryValue,
            phoneNumberValue,
            countryLabel,
            countryPlaceHolder,
            phoneNumberLabel,
            phoneNumberValidationErrorLabel,
            isError,
            onCountrySelected,
            onPhoneNumberChange,
            enabled = isEnabled,
            imeAction = ImeAction.Done,
            isRequired = false
        )
        // A toggle writes saveToAccount first, so the check mark redraws from local state, and
        // then forwards the same value to the caller.
        ChecklistSmall(
            idPath = contentIdPath,
            item = savePhoneLabel,
            checked = saveToAccount,
            onValueChange = { checked: Boolean ->
                saveToAccount = checked
                onSaveToAccountChange(checked)
            }
        )
    }
}
