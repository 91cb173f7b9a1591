/*
 * Builds the Material3 outlined decoration box for a text field. It passes through the given
 * label, placeholder, trailing icon and colors, and uses null for the leading icon, prefix, suffix
 * and supporting text. The border container is drawn by TextFieldDecorator2 with the captured
 * shape, and the color value goes to CursorHandleLambda.
 */
package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

internal class OutlinedTextFieldDecorator2(private val text: String, private val enabled: Boolean, private val singleLine: Boolean, private val visualTransformation: VisualTransformation, private val interactionSource: MutableInteractionSource, private val isError: Boolean, private val label: (@Composable () -> Unit)?, private val placeholder: (@Composable () -> Unit)?, private val trailingIcon: (@Composable () -> Unit)?, private val colors: TextFieldColors, private val color: Long, private val shape: Shape) {
    /**
     * A new CursorHandleLambda and TextFieldDecorator2 are built each time these slots are
     * composed.
     */
    @Composable
    public operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The supplied inner text field is not used; CursorHandleLambda takes its place.
        OutlinedTextFieldDefaults.DecorationBox(text, { CursorHandleLambda(text, color)() }, enabled, singleLine, visualTransformation, interactionSource, isError, label, placeholder, null, trailingIcon, null, null, null, colors, container = { TextFieldDecorator2(enabled, isError, interactionSource, colors, shape, 1)() });
    }
}
