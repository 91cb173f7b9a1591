package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.TextFieldBase
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcStatusBlocker12
import com.ralnotra.compose.ui.theme.foregroundError
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * Design system text field built on [TextFieldBase].
 *
 * @param idPath Base identifier path used for the test tag
 * @param modifier Optional modifier for layout and styling customization
 * @param minHeight Minimum height constraint for the text field
 * @param value Current text field value state
 * @param onValueChange Callback for text value changes
 * @param textStyle Typography style for input text
 * @param label Label text, prefixed with "*" when [isRequired]
 * @param labelContentDescription Overrides the accessibility text of the label
 * @param minLines Minimum number of input lines, forced to 3 when [multiLine]
 * @param maxLines Maximum number of input lines
 * @param isError Whether [errorMessage] is shown below the field
 * @param enabled Whether the text field is enabled for input
 * @param keyboardOptions Keyboard configuration (e.g., ImeAction, KeyboardType)
 * @param keyboardActions Actions to perform on keyboard events
 * @param contentType Content type for autofill
 * @param interactionSource Interaction source for interaction state tracking
 * @param visualTransformation Text transformation (e.g., password masking)
 * @param hint Appended to the accessibility text of the label when [isRequired]
 * @param hideSupportingText Whether to omit the error message and [supportingContent]
 * @see TextFieldBase for underlying implementation
 */
@Composable
fun TextField(
    idPath: String,
    modifier: Modifier = Modifier,
    minHeight: Dp = 56.dp,
    text: String = "",
    value: TextFieldValue? = null,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
    textStyle: TextStyle = TextStyle.Default,
    label: String = "",
    labelContentDescription: String? = null,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    prefix: String? = null,
    isError: Boolean = false,
    errorMessage: String? = null,
    showCounter: Boolean = false,
    suffix: String? = null,
    onTextChange: ((String) -> Unit)? = null,
    enabled: Boolean = true,
    multiLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentType: ContentType? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    readOnly: Boolean = false,
    hint: String = "",
    isRequired: Boolean = false,
    supportingContent: @Composable (() -> Unit)? = null,
    hideSupportingText: Boolean = false
) {
    // The anonymous object's enclosing method is this function, so its simplified name becomes
    // part of the tag path. If no name is found it falls back to "", and the path then ends in
    // "/".
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // For idPath "checkout" this yields "checkout/" followed by the simplified name. The same path
    // tags the field and is passed to TextFieldBase and the error text.
    val currentPath = idPath + "/" + composableName

    // multiLine overrides any caller minLines with 3; maxLines is left as given.
    val effectiveMinLines = if (multiLine) 3 else minLines

    val mod = modifier
        .testTag(currentPath)
        .fillMaxWidth()
        .minimumInteractiveComponentSize()
        .wrapContentHeight()
        .heightIn(min = minHeight)
        .semantics {
            // No autofill content type is assigned when contentType is null.
            contentType?.let {
                this.contentType = it
            }
        }
        .then(
            if (isError && !errorMessage.isNullOrEmpty()) {
                // Error semantics are added only when a non-empty message exists, the same
                // condition supportingTextCompose uses to show it. An error flag without a message
                // adds no error semantics.
                Modifier.semantics {
                    error(errorMessage)
                }
            } else {
                Modifier
            },
        )

    // Null drops both the error message and supportingContent, but the error semantics above still
    // apply.
    val supportingText: @Composable (() -> Unit)? = if (hideSupportingText) {
        null
    } else {
        {
            supportingTextCompose(currentPath, isError, errorMessage, supportingContent)
        }
    }

    val markedLabel = if (isRequired) "*" + label else label
    // An explicit labelContentDescription wins even when required. Otherwise label "Email" with
    // hint "required" reads "Email, required", while the visible label is "*Email".
    val labelDescription = when {
        labelContentDescription != null -> labelContentDescription
        isRequired -> "$label, $hint"
        else -> label
    }

    // Arguments are positional, so their order must match the parameter order of TextFieldBase.
    // Several neighbouring ones share a type (isError, showCounter; singleLine, enabled,
    // multiLine), so a swap still compiles but changes behaviour.
    TextFieldBase(
        currentPath,
        mod,
        text,
        value,
        onValueChange,
        textStyle,
        markedLabel,
        labelDescription,
        prefix,
        isError,
        showCounter,
        suffix,
        trailingIcon,
        onTextChange,
        interactionSource,
        effectiveMinLines,
        maxLines,
        singleLine,
        enabled,
        multiLine,
        visualTransformation,
        keyboardOptions,
        keyboardActions,
        readOnly,
        supportingText
    )
}

/**
 * Shows the error icon and message when [isError] is set and the message is not empty,
 * otherwise the optional [supportingContent] below a spacer.
 */
@Composable
fun supportingTextCompose(
    internalIdPath: String,
    isError: Boolean,
    errorMessage: String?,
    supportingContent: @Composable (() -> Unit)? = null,
) {
    Column {
        when {
            // orEmpty treats a null message like an empty one, so either falls through to
            // supportingContent.
            isError && errorMessage.orEmpty().isNotEmpty() -> {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is hidden from accessibility because the message beside it carries
                    // the error.
                    Icons.IcStatusBlocker12(
                        modifier = Modifier
                            .size(SpatialSystem.medium.value.dp, SpatialSystem.medium.value.dp)
                            .semantics { hideFromAccessibility() },
                    )
                    TextSmallRegular(
                        internalIdPath,
                        errorMessage.orEmpty(),
                        Modifier.padding(start = SpatialSystem.small.value.dp),
                        2,
                        Colors.foregroundError(),
                    )
                }
            }

            else -> {
                // An error always takes precedence. The spacer is added only when there is content
                // to follow it.
                if (supportingContent != null) {
                    VerticalSpacer(SpatialSystem.medium.value.dp)
                    supportingContent()
                }
            }
        }
    }
}
