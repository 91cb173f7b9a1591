/*
 * Composable content that assembles an outlined text field around BasicTextField. It builds the
 * outer modifier from the caller's modifier, an optional label modifier, error semantics and a
 * minimum size. It then picks the cursor colour and wraps every decoration parameter into a
 * remembered decoration box. The body is skipped when the composer reports nothing changed, and
 * tracing is opened and closed around it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.defaultErrorSemantics
import androidx.compose.material3.internal.getString
import androidx.compose.material3.internal.minimizedLabelHalfHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

public class OutlinedTextFieldContentLambda(
  public val maxLines: Int,
  public val minLines: Int,
  public val interactionSource: MutableInteractionSource?,
  public val keyboardActions: KeyboardActions,
  public val keyboardOptions: KeyboardOptions,
  public val colors: TextFieldColors,
  public val modifier: Modifier,
  public val shape: Shape,
  public val textStyle: TextStyle,
  public val value: TextFieldValue,
  public val visualTransformation: VisualTransformation,
  public val onValueChange: Function1<TextFieldValue, Unit>,
  public val label: Function2<Composer, Int, Unit>?,
  public val placeholder: Function2<Composer, Int, Unit>?,
  public val leadingIcon: Function2<Composer, Int, Unit>?,
  public val trailingIcon: Function2<Composer, Int, Unit>?,
  public val prefix: Function2<Composer, Int, Unit>?,
  public val suffix: Function2<Composer, Int, Unit>?,
  public val supportingText: Function2<Composer, Int, Unit>?,
  public val isError: Boolean,
  public val enabled: Boolean,
  public val readOnly: Boolean,
  public val singleLine: Boolean,
) : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    val changed = (p2 as Number).toInt()
    // Only the lowest two bits of changed matter here: a value of 2 in them lets the body skip, so
    // 6 may skip while 7 or 4 runs.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(
          -2094276683, changed, -1,
          "androidx.compose.material3.OutlinedTextField.<anonymous> (OutlinedTextField.kt:572)"
        )
      }
      val labelModifier: Modifier
      // The two branches open replace groups with different keys, so switching label between null
      // and non-null never reuses the other branch's slots; the empty group keeps the structure
      // matched.
      if (label != null) {
        composer.startReplaceGroup(-1901539802)
        // The semantics block is created on the first composition, when the slot still holds
        // Composer.Empty, and the same object is reused afterwards.
        var semanticsBlock = composer.rememberedValue()
        if (semanticsBlock == Composer.Empty) {
          semanticsBlock = SemanticsLambdaDispatcher(25)
          composer.updateRememberedValue(semanticsBlock)
        }
        // leaves room above the field for the floating label
        labelModifier = Modifier.semantics(true, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
          .padding(top = minimizedLabelHalfHeight(composer, 0))
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(-1901156115)
        composer.endReplaceGroup()
        labelModifier = Modifier
      }
      // The caller's modifier comes first, so the label padding and semantics are added after it.
      val combinedModifier = modifier.then(labelModifier)
      // The error text is looked up on every run, even when isError is false, and both values are
      // handed to the error semantics.
      val errorString = getString(Strings(androidx.compose.ui.R.string.default_error_message), composer, 0)
      val errorModifier = combinedModifier.defaultErrorSemantics(isError, errorString)
      // defaultMinSize only takes effect where the incoming constraints leave the size
      // unspecified.
      val sizedModifier = errorModifier.defaultMinSize(
        OutlinedTextFieldDefaults.MinWidth,
        OutlinedTextFieldDefaults.MinHeight
      )
      val cursorBrush = SolidColor(colors.cursorColor(isError))
      // All decoration inputs are captured here, and the lambda is remembered under a fixed key
      // rather than rebuilt as a new object each run.
      val decorationBox = rememberComposableLambda(
        674541106, true,
        OutlinedDecorationBoxLambda(
          value, enabled, singleLine, visualTransformation, interactionSource, isError,
          label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, shape
        ),
        composer, 54
      )
      // maxLines comes before minLines here; both are Int, so swapping them would quietly change
      // the line limits.
      BasicTextField(
        value, onValueChange, sizedModifier, enabled, readOnly, textStyle, keyboardOptions,
        keyboardActions, singleLine, maxLines, minLines, visualTransformation, null, interactionSource,
        cursorBrush, decorationBox as Function3<Any?, Any?, Any?, Any?>, composer, 0, 196608, 4096
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Reached when the skip check allows skipping; the group's previous output is kept.
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
