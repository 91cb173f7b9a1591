package com.galsavik.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.dp
import shared.utils.simplifyMethodName

/**
 * A customizable text input field that aligns with the GalsaVik design system,
 * supporting labels, placeholders, helper/error text, trailing controls, keyboard options,
 * and accessibility semantics.
 *
 * This composable wraps [BasicTextField] with GalsaVik typography and color tokens,
 * stateful focus highlighting, and optional clear button for trailing area.
 *
 * @param idPath Unique identifier path for the test tag, combined with composable name.
 * @param value The current text value of the input field.
 * @param labelText The label displayed above the input field, used also for accessibility.
 * @param clearTextContentDescription Accessibility content description for the trailing clear button.
 * @param modifier Modifier to be applied to the input field container.
 * @param errorText Optional error message displayed below the field; enables error styling.
 * @param supportingText Optional helper/supporting text displayed below the field.
 * @param onValueChange Lambda invoked when the user modifies the input text.
 * @param enabled Whether the input field is enabled for interaction.
 * @param readOnly Whether the input field is read-only; defaults to the opposite of [enabled].
 * @param placeholder Optional placeholder text displayed when the input is empty.
 * @param visualTransformation Optional visual transformation applied to the input text (e.g., password masking).
 * @param keyboardOptions Optional keyboard options configuring IME behavior.
 * @param keyboardActions Optional actions to perform for keyboard actions (e.g., ImeAction.Done).
 * @param onClear Lambda invoked when the trailing clear icon is clicked.
 */
@Composable
fun InputText(
    idPath: String,
    value: String,
    modifier: Modifier = Modifier,

    labelText: String,
    clearTextContentDescription: String,
    errorText: String? = null,
    supportingText: String? = null,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = !enabled,
    placeholder: String? = null,

    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,

    onClear: () -> Unit = {},
) {
    // The anonymous object's enclosing method gives the name of this composable.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Example: idPath "form/email" with a resolved name N gives "form/email/N". If the name can't
    // be resolved, the tag ends with a bare "/".
    val tag = idPath + "/" + (composableName ?: "")
    // Keyed on value, so a new value from the caller replaces the local text. Between such
    // changes, typing updates this state directly, so the field shows the edit even if the caller
    // ignores onValueChange.
    val textMutable = remember(value) { mutableStateOf(value) }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Error styling depends only on errorText being non-null. An empty errorText still turns the
    // field red, but no message shows, and it also hides supportingText because the fallback below
    // uses `?:`.
    val isError = errorText != null
    // The Material outlined minimum height is used so this field lines up with standard outlined
    // fields.
    val minHeight = OutlinedTextFieldDefaults.MinHeight

    val colors = createTextFieldColors()

    val textColor = GalsaVikTypographyStyles.body20Regular.color
    // Precedence of the color sources: textColor > disabled > error > focused > unfocused.
    val textStyleColor = textColor.takeOrElse {
        when {
            !enabled -> colors.disabledTextColor
            isError -> colors.errorTextColor
            isFocused -> colors.focusedTextColor
            else -> colors.unfocusedTextColor
        }
    }
    // copy keeps the rest of the body20Regular style and replaces only the color.
    val textStyle = GalsaVikTypographyStyles.body20Regular.copy(
        color = textStyleColor)


    // The label always comes first; the other non-empty texts follow, separated by ". ".
    val customContentDescription = (listOf(labelText) + listOfNotNull(placeholder, supportingText, errorText)
        .filter { it.isNotEmpty() })
        .joinToString(". ")

    // singleLine together with minLines and maxLines of 1 keeps the field at a single row. Content
    // scrolls horizontally instead of wrapping.
    BasicTextField(
        value = textMutable.value,
        onValueChange = { newValue ->
            textMutable.value = newValue
            onValueChange(newValue)
        },
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(
                minHeight = minHeight
            )
            .semantics(mergeDescendants = true) {
                // mergeDescendants makes the label, placeholder, supporting text and error read as
                // one node, using the description built above. For example, "Email. name@host.
                // Required".
                contentDescription = customContentDescription
                testTag = tag
                // The disabled flag is set only when not enabled. A read-only but enabled field is
                // announced as enabled.
                if (!enabled) disabled()
            },
        enabled = enabled,
        readOnly = readOnly,
        minLines = 1,
        singleLine = true,
        maxLines = 1,
        textStyle = textStyle,

        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,


        decorationBox = @Composable { innerTextField ->
            val supportingMessage = errorText ?: supportingText
            // The decoration receives the local text rather than value, so the floating label,
            // placeholder and clear icon follow what is actually on screen.
            OutlinedTextFieldDefaults.DecorationBox(
                value = textMutable.value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = if (labelText.isNotEmpty()) {
                    { Text(labelText) }
                } else null,
                placeholder = if (!placeholder.isNullOrEmpty()) {
                    { Text(placeholder) }
                } else null,
                trailingIcon = if (textMutable.value.isNotEmpty()) {
                    {
                        // Clearing resets the local text first, then reports "" through
                        // onValueChange, then calls onClear. The button only exists while the text
                        // is non-empty.
                        IconButton(onClick = {
                            textMutable.value = ""
                            onValueChange("")
                            onClear()
                        }) {
                            Icon(imageVector = Icons.Filled.Clear, contentDescription = clearTextContentDescription)
                        }
                    }
                } else null,
                supportingText = if (!supportingMessage.isNullOrEmpty()) {
                    { Text(supportingMessage) }
                } else null,
                colors = colors,
                container = @Composable {
                    OutlinedTextFieldDefaultsContainer(enabled = enabled, isError = isError,isFocused=isFocused,
                        interactionSource = interactionSource,
                        colors = colors, shape = RoundedCornerShape(16.dp))
                },
            )
        })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun createTextFieldColors(): TextFieldColors =
    ExposedDropdownMenuDefaults.outlinedTextFieldColors(
        cursorColor = GalsaVikColors.Text.Common.mediumEmphasis,
        disabledBorderColor = GalsaVikColors.Border.Common.defaultValue,
        disabledContainerColor = GalsaVikColors.Fill.Input.disabled,
        disabledTextColor = GalsaVikColors.Text.Common.disabled,
        errorBorderColor = GalsaVikColors.Border.Input.error,
        errorContainerColor = GalsaVikColors.Fill.Input.error,
        errorCursorColor = GalsaVikColors.Text.Common.error,
        errorTextColor = GalsaVikColors.Text.Common.error,
        focusedBorderColor = GalsaVikColors.Border.Common.selected,
        focusedContainerColor = GalsaVikColors.Fill.Input.defaultValue,
        focusedTextColor = GalsaVikColors.Text.Common.highEmphasis,
        unfocusedBorderColor = GalsaVikColors.Border.Common.defaultValue,
        unfocusedContainerColor = GalsaVikColors.Fill.Input.defaultValue,
        unfocusedTextColor = GalsaVikColors.Border.Common.defaultValue)

/**
 * Draws the field background through the Material container, inside a border chosen from error and
 * focus state.
 */
@Composable
fun OutlinedTextFieldDefaultsContainer(enabled: Boolean, isError: Boolean,
                              isFocused:Boolean,
                              interactionSource: MutableInteractionSource, colors: TextFieldColors,
                              shape: RoundedCornerShape ) {


    val borderColor = if (isError) GalsaVikColors.Border.Input.error else GalsaVikColors.Border.Common.defaultValue
    // Focus or error makes the border thicker. Only error changes its color, so a focused field
    // keeps the default border color.
    val borderWidth:Dp =if (isError||isFocused)  BorderWidth.widthDefaultValue.dp else BorderWidth.widthInputDefaultValue.dp
    val modifier =Modifier.border( width = borderWidth,color = borderColor,shape=shape)
    // The custom border is drawn on a Box around the Material container, with the same shape, so
    // both follow the 16dp rounded corners.
    Box(modifier= modifier ){
    OutlinedTextFieldDefaults.Container(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape
    )}
}
