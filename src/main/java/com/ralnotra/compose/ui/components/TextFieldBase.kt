/*
 * Wraps McdOutlinedTextField with locally held text, an optional helper line and a clear button.
 * The clear button appears only while the field is focused and enabled and holds non-blank text.
 * Typed text updates the local state and then reaches onTextChange, and the caller's text
 * parameter seeds that state. The TextFieldValue pair, value and onValueChange, is passed through
 * untouched.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import shared.utils.simplifyMethodName

@Composable
fun TextFieldBase(
    idPath: String,
    modifier: Modifier,
    text: String = "",
    value: TextFieldValue? = null,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
    style: TextStyle = TextStyle.Default,
    label: String,
    placeholder: String? = null,
    helperText: String? = null,
    isError: Boolean = false,
    showClearButton: Boolean = true,
    clearButtonContentDescription: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    minLines: Int = 1,
    maxLines: Int = 1,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    multiLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    readOnly: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    // Id of this component: the caller's id path followed by this composable's simplified name.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Prefix for this field's test tags, including those of the clear button and the helper text.
    val thisId = "$idPath/${composableName ?: ""}"
    // A caller passing null gets a remembered source here, so focus can still be tracked.
    val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    // Focus drives the clear button's visibility and is read from the same source given to the
    // text field.
    val isFocused by actualInteractionSource.collectIsFocusedAsState()
    // Keyed on text, so a new text from the caller resets the local state and discards edits.
    val internalText = remember(text) { mutableStateOf(text) }
    // Example: with the default flags, the text "abc" and focus show the button; blank text, lost
    // focus or enabled false hide it.
    val trailingIconLambda: (@Composable () -> Unit)? =
        if (showClearButton && internalText.value.isNotBlank() && enabled && isFocused) {
            {
                // Clearing empties the local text and reports "" through onTextChange; the
                // TextFieldValue path is not touched.
                IconButton(
                    onClick = {
                        internalText.value = ""
                        onTextChange?.invoke("")
                    },
                    modifier = Modifier.testTag("$thisId/clearButton"),
                ) {
                    Icon(imageVector = Icons.Filled.Clear, contentDescription = clearButtonContentDescription)
                }
            }
        } else null
    // A caller's trailingIcon replaces the clear button entirely, whatever showClearButton says.
    val actualTrailingIcon = trailingIcon ?: trailingIconLambda
    val currentText = internalText.value
    // Also keyed on internalText, so after a new text parameter creates fresh state the lambda
    // writes to that state rather than the old one.
    val onTextChangeLambda: (String) -> Unit = remember(onTextChange, internalText) {
        { newText: String ->
            // Local state is set before the callback, so the caller receives the string being displayed.
            internalText.value = newText
            onTextChange?.invoke(newText)
        }
    }
    // Always a non-null slot, which composes nothing when helperText is null.
    val supportingText: @Composable () -> Unit = {
        if (helperText != null) {
            Text(text = helperText, modifier = Modifier.testTag("$thisId/helperText"))
        }
    }
    // maxLines becomes 1 when singleLine is set, whatever maxLines was given.
    McdOutlinedTextField(
        thisId,
        currentText,
        value,
        onValueChange,
        onTextChangeLambda,
        modifier,
        enabled,
        readOnly,
        style,
        label,
        placeholder,
        supportingText,
        actualTrailingIcon,
        isError,
        visualTransformation,
        keyboardOptions,
        keyboardActions,
        if (singleLine) 1 else maxLines,
        actualInteractionSource,
        false,
        content,
        minLines = minLines
    )
}
