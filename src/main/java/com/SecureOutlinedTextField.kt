@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.defaultErrorSemantics
import androidx.compose.material3.internal.getString
import androidx.compose.material3.internal.minimizedLabelHalfHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

/**
 * Content of an outlined secure text field: a single-line [BasicSecureTextField]
 * decorated with the outlined defaults and container.
 */
class SecureOutlinedTextField(
  val textObfuscationCharacter: Char,
  val textObfuscationMode: TextObfuscationMode,
  val interactionSource: MutableInteractionSource,
  val contentPadding: PaddingValues,
  val keyboardOptions: KeyboardOptions,
  val inputTransformation: InputTransformation?,
  val onKeyboardAction: KeyboardActionHandler?,
  val state: TextFieldState,
  val colors: TextFieldColors,
  val labelPosition: TextFieldLabelPosition,
  val modifier: Modifier,
  val shape: Shape,
  val textStyle: TextStyle,
  val placeholder: (@Composable () -> Unit)?,
  val leadingIcon: (@Composable () -> Unit)?,
  val trailingIcon: (@Composable () -> Unit)?,
  val prefix: (@Composable () -> Unit)?,
  val suffix: (@Composable () -> Unit)?,
  val supportingText: (@Composable () -> Unit)?,
  val onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)?,
  val label: (@Composable TextFieldLabelScope.() -> Unit)?,
  val isError: Boolean,
  val enabled: Boolean,
) {
  @Composable
  operator fun invoke() {
    // Leave room above the field for a label that is not placed above it
    val labelPadding =
      if (label != null && labelPosition !is TextFieldLabelPosition.Above) {
        // The top padding is half the minimized label's height, leaving space for a label that
        // floats onto the border. Merging descendant semantics keeps the padded field as one
        // accessibility node. When the label is absent or placed above, the plain Modifier adds
        // nothing.
        Modifier
          .semantics(mergeDescendants = true) {}
          .padding(top = minimizedLabelHalfHeight())
      } else {
        Modifier
      }
    // The caller's modifier comes before the label padding, so the caller's size modifiers include
    // that padding. defaultMinSize applies the outlined minimum width and height only when
    // incoming constraints set no larger minimum. Line limits are fixed to single line, so the
    // text never wraps. The cursor brush is a solid colour chosen from colors by isError, so the
    // caret switches to the error colour while isError is true.
    BasicSecureTextField(
      state = state,
      modifier = modifier
        .then(labelPadding)
        .defaultErrorSemantics(
          isError,
          getString(Strings(androidx.compose.ui.R.string.default_error_message)),
        )
        .defaultMinSize(
          minWidth = OutlinedTextFieldDefaults.MinWidth,
          minHeight = OutlinedTextFieldDefaults.MinHeight,
        ),
      enabled = enabled,
      inputTransformation = inputTransformation,
      textStyle = textStyle,
      keyboardOptions = keyboardOptions,
      onKeyboardAction = onKeyboardAction,
      onTextLayout = onTextLayout,
      interactionSource = interactionSource,
      cursorBrush = SolidColor(colors.cursorColor(isError)),
      decorator = OutlinedTextFieldDefaults.decorator(
        state,
        enabled,
        TextFieldLineLimits.SingleLine,
        null,
        interactionSource,
        labelPosition,
        label,
        placeholder,
        leadingIcon,
        trailingIcon,
        prefix,
        suffix,
        supportingText,
        isError,
        colors,
        contentPadding,
      ) {
        // The container lambda draws the decorator's background. It gets the same enabled, error,
        // interaction and colour inputs as the decorator, so the border state matches the rest of
        // the field.
        OutlinedTextFieldDefaults.Container(
          enabled = enabled,
          isError = isError,
          interactionSource = interactionSource,
          colors = colors,
          shape = shape,
        )
      },
      textObfuscationMode = textObfuscationMode,
      textObfuscationCharacter = textObfuscationCharacter,
    )
  }
}
