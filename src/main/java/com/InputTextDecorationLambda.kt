/*
 * Draws the decoration around a single-line outlined text field as a vertical column with xs
 * spacing. From top to bottom it shows a bold label with an optional suffix, optional supporting
 * text, the Material3 outlined decoration box wrapping the supplied inner text field, and an
 * optional inline alert. All configuration is fixed at construction. Each invocation reads
 * textState and showClearButton, so a change to either recomposes the column. The clear button
 * appears only when the text is non-empty and the flag is on.
 */
package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.AlertInline

class InputTextDecorationLambda(
    private val label: String,
    private val labelSuffix: String?,
    private val supportingText: String?,
    private val clearDescription: String,
    private val interactionSource: MutableInteractionSource,
    private val textState: MutableState<String>,
    private val onValueChange: (String) -> Unit,
    private val onClear: () -> Unit,
    private val enabled: Boolean,
    private val visualTransformation: VisualTransformation,
    private val isError: Boolean,
    private val colors: TextFieldColors,
    private val alertTitle: String?,
    private val alertMessage: String,
    private val showClearButton: State<Boolean>,
) {

    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
        ) {
            // The suffix follows a single space and takes the body14Regular span style, while the
            // rest of the label keeps title18Bold. A null or empty suffix adds neither the space
            // nor the styled span.
            val annotatedLabel = buildAnnotatedString {
                append(label)
                if (!labelSuffix.isNullOrEmpty()) {
                    append(" ")
                    withStyle(
                        style = GalsaVikTypographyStyles.body14Regular.toSpanStyle(),
                    ) {
                        append(labelSuffix)
                    }
                }
            }

            // clearAndSetSemantics with an empty block removes this label and its semantics from
            // the accessibility tree, so screen readers skip it here.
            Text(
                text = annotatedLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics { },
                style = GalsaVikTypographyStyles.title18Bold,
            )

            // This check uses isNullOrBlank, so whitespace-only supporting text is hidden. The
            // suffix check above uses isNullOrEmpty, so a whitespace-only suffix is still
            // appended.
            if (!supportingText.isNullOrBlank()) {
                Text(
                    text = supportingText,
                    modifier = Modifier.clearAndSetSemantics { },
                    style = GalsaVikTypographyStyles.body18Regular,
                )
            }

            val hasText = textState.value.isNotEmpty()
            // Example: if showClearButton is true but the text is "", showTrailing is false and no
            // icon is shown.
            val showTrailing = showClearButton.value && hasText
            // The clear action is remembered against the state and both callbacks. It first
            // reports an empty value through onValueChange and then calls onClear, always in that
            // order.
            val onClearClick = remember(textState, onValueChange, onClear) {
                {
                    onValueChange("")
                    onClear()
                }
            }
            // A null trailing icon leaves the decoration box without a trailing slot, instead of
            // holding an empty one.
            val trailingIcon: (@Composable () -> Unit)? = if (showTrailing) {
                {
                    // The button shares the field's interaction source, so its press interactions
                    // are emitted on the same source that the decoration box and container
                    // observe.
                    IconButton(
                        onClick = onClearClick,
                        interactionSource = interactionSource,
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = clearDescription)
                    }
                }
            } else {
                null
            }

            // The label is null here because it is already drawn as its own Text above the box.
            // singleLine is fixed to true.
            OutlinedTextFieldDefaults.DecorationBox(
                value = textState.value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = null,
                trailingIcon = trailingIcon,
                colors = colors,
                container = {
                    OutlinedTextFieldDefaults.Container(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                    )
                },
            )

            // The alert depends only on the title being non-blank. The title becomes the alert's
            // content description and alertMessage is its visible text, even if the message is
            // empty.
            if (!alertTitle.isNullOrBlank()) {
                AlertInline(
                    message = alertMessage,
                    modifier = Modifier.clearAndSetSemantics { },
                    contentDesc = alertTitle,
                )
            }
        }
    }
}
