/*
 * Wraps the Material 3 OutlinedTextField with the app's shape, colors and a test tag on its label,
 * and accepts either a plain String or a TextFieldValue as its state. The TextFieldValue overload
 * is used only when both that value and its callback are given; otherwise the String value and
 * onValueChange drive the field. Focus is read from the same interaction source the field
 * receives, and it decides which text the label shows. The colors helper picks a smaller set of
 * colors for read-only fields.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.theme.strokeActive
import com.ralnotra.compose.ui.theme.strokeError
import com.ralnotra.compose.ui.theme.strokeSecondary
import com.ralnotra.compose.ui.theme.strokeTertiary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import shared.utils.simplifyMethodName

/**
 * The value parameter is always used for the label's blank check, even when the TextFieldValue
 * pair drives the field, so callers in that mode must keep value in step. onValueChange is
 * required even when it is never called.
 */
@Composable
fun McdOutlinedTextField(
    idPath: String,
    value: String,
    textFieldValue: TextFieldValue? = null,
    onTextFieldValueChange: ((TextFieldValue) -> Unit)? = null,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    style: TextStyle = TextStyle.Default,
    label: String,
    hint: String? = null,
    placeholder: @Composable() (() -> Unit)? = null,
    trailingIcon: @Composable() (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation =
        VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource?,
    forceLtr: Boolean = false,
    supportingText: @Composable() (() -> Unit)? = null,
    minLines: Int = 1,
) {
    // The anonymous object's enclosing method is this composable, which yields its name.
    val composableName = object {}.javaClass
        .enclosingMethod?.name?.simplifyMethodName().orEmpty()

    // Shadows the parameter, so every tag below is the caller's path plus this composable's name,
    // for example "form/email" becomes "form/email/" followed by that name.
    val idPath = "$idPath/$composableName"

    // The same source is passed to OutlinedTextField below; without that, isFocused would never
    // reflect the field's real focus.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // When unfocused and empty, the hint (or the label if there is no hint) is shown. For example,
    // with hint "Optional" and value "  ", an unfocused field shows "Optional", and on focus it
    // switches to the label.
    val labelComposable: @Composable() (() -> Unit) = {
        if (isFocused) {
            Text(label, Modifier.testTag(idPath))
        } else {
            // isBlank treats whitespace-only text as empty, so the hint still appears for "   ".
            if (value.isBlank()) {
                Text(hint ?: label, Modifier.testTag(idPath))
            } else {
                Text(label, Modifier.testTag(idPath))
            }
        }
    }

    // Only exactly 1 gives a single-line field; the default Int.MAX_VALUE leaves it multi-line.
    val singleLine = maxLines == 1
    // The theme's corner token value is wrapped as Dp, so it is read as density-independent
    // pixels.
    val roundedCorner = RoundedCornerShape(Dp(CornerRadius.s.value))
    val colors = colors(readOnly = readOnly)
    // Only the text direction is overridden; every other property of the caller's style is kept.
    val updateStyle = if (forceLtr) style.copy(textDirection = TextDirection.Ltr) else style
    // If only one of the two is supplied, the field silently falls back to the String overload.
    if (textFieldValue != null && onTextFieldValueChange != null) {
        OutlinedTextField(
            textFieldValue,
            onTextFieldValueChange,
            modifier,
            enabled,
            readOnly = readOnly,
            textStyle = updateStyle,
            label = labelComposable,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = roundedCorner,
            colors = colors,
        )
    } else {
        OutlinedTextField(
            value,
            onValueChange,
            modifier,
            enabled,
            readOnly = readOnly,
            textStyle = updateStyle,
            label = labelComposable,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = roundedCorner,
            colors = colors,
        )
    }
}

/**
 * Uses the exposed dropdown menu defaults, which need the experimental opt-in. For read-only
 * fields, only the disabled border color is themed and everything else keeps the library defaults.
 * Editable fields get themed text, cursor, selection, border and label colors. The selection
 * background is the active stroke color at half alpha.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun colors(readOnly: Boolean): TextFieldColors {
    return if (readOnly) {
        ExposedDropdownMenuDefaults.outlinedTextFieldColors(
            disabledBorderColor = Colors.strokeSecondary(),
        )
    } else {
        ExposedDropdownMenuDefaults.outlinedTextFieldColors(
            unfocusedTextColor = Colors.foregroundPrimary(),
            disabledTextColor = Colors.foregroundTertiary(),
            cursorColor = Colors.foregroundPrimary(),
            errorCursorColor = Colors.foregroundPrimary(),
            selectionColors = TextSelectionColors(
                handleColor = Colors.strokeActive(),
                backgroundColor = Colors.strokeActive().copy(alpha = 0.5f),
            ),
            focusedBorderColor = Colors.strokeActive(),
            unfocusedBorderColor = Colors.strokeSecondary(),
            disabledBorderColor = Colors.strokeTertiary(),
            errorBorderColor = Colors.strokeError(),
            focusedLabelColor = Colors.foregroundSecondary(),
            unfocusedLabelColor = Colors.foregroundSecondary(),
            disabledLabelColor = Colors.foregroundSecondary(),
            errorLabelColor = Colors.foregroundPrimary(),
        )
    }
}
