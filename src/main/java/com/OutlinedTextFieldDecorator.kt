/*
 * Wraps Material's outlined decoration box for the state-based text field. Decoration works out a
 * plain string from the TextFieldState, then hands it to OutlinedTextFieldDecorationBox along with
 * the held label, icons, shape, colors and error flag, and draws the outline with BorderBox from
 * the same values. The string only feeds the box's label and placeholder handling; innerTextField
 * draws the typed text itself.
 */
package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

@ExperimentalMaterialApi
class OutlinedTextFieldDecorator(
    val outputTransformation: OutputTransformation?,
    val textFieldState: TextFieldState,
    val lineLimits: TextFieldLineLimits,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val shape: Shape,
    val colors: TextFieldColors
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // Without an output transformation, the state's current text is used as it is.
        val text = if (outputTransformation == null) {
            textFieldState.text.toString()
        } else {
            // Commit an edit session and apply the output transformation to its buffer.
            lateinit var buffer: TextFieldBuffer
            // The lambda only captures the buffer, and lateinit would throw if edit did not run it
            // before returning.
            textFieldState.edit { buffer = this }
            // transformOutput is an extension declared inside OutputTransformation, so with brings
            // it into scope for the buffer.
            with(outputTransformation) { buffer.transformOutput() }
            buffer.asCharSequence().toString()
        }
        // VisualTransformation.None is passed because any output transformation was already
        // applied to text. singleLine is true only for TextFieldLineLimits.SingleLine.
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = lineLimits == TextFieldLineLimits.SingleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
            border = {
                TextFieldDefaults.BorderBox(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape
                )
            }
        )
    }
}
