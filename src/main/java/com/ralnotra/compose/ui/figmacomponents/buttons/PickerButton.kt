/*
 * Renders a read-only outlined text field that works as a picker button. Taps reach onClick
 * through press releases observed on the field's interaction source, and accessibility services
 * see one node carrying the role, text, state, selection and a click action. A selected picker is
 * drawn in the error state, and its supporting text shows a blocker icon beside the content
 * description. Enabled pickers show a chevron trailing icon.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.McdOutlinedTextField
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChevronDownDefault32
import com.ralnotra.compose.ui.figmaexport.IcStatusBlocker12
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.onKeyboardClick
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun PickerButton(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    selected:Boolean = false,
    contentDescription: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    helperText: String = "",
    required:Boolean = false,
    role:Role =  Role.DropdownList,
    hideSupportingText: Boolean = false,
){
    // The name of this composable, read from the method enclosing a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Shadows the parameter so children get the path with this composable's name appended; if the
    // enclosing method name is unavailable, the path simply ends in "/".
    val idPath = "$idPath/$composableName"

    // Remembered so one source survives recomposition; the effect below is keyed on it, so the
    // collector starts once and is cancelled when the picker leaves composition.
    val interactionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Release -> {
                    // Because the field is read-only, a press release is treated as the click; a
                    // cancelled press does not fire.
                    onClick()
                }
            }
        }
    }

    // A required label "Size" is shown as "*Size".
    val labelText = if(required)  "*$label" else label
    // With required true and helperText "Pick one", this reads "Size, Pick one"; with an empty
    // helperText it reads "Size, "; when not required it is just the label.
    val supportingText = if(required) "$label, $helperText" else label

    McdOutlinedTextField(
        idPath = idPath,
        value = text,
        modifier = modifier.clearAndSetSemantics {
            // Replaces the field's own semantics, so it is announced as a single element with this
            // role (a dropdown list by default) rather than as an editable field.
            this.role = role
            this.text =  AnnotatedString(text)
            this.stateDescription = supportingText
            this.selected = selected
            this.contentDescription = contentDescription ?: ""
            // Returning true reports the action as handled; keyboard activation goes to the same
            // callback through onKeyboardClick.
            this.onClick(action = {
                onClick()
                true
            })
        }.onKeyboardClick { onClick() }
            .heightIn(min = 56.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        interactionSource = interactionSource,
        supportingText = if (!hideSupportingText) {
            {
                // The content description is what appears here, not helperText.
                supportingText(selected, contentDescription, idPath)
            }
        } else null,
        enabled = enabled,
        onValueChange = {
        },
        label = labelText,
        trailingIcon = {
            trailingIcon(enabled)
        },
        readOnly = true,
        isError = selected,
    )

}

@Composable
fun supportingText(selected: Boolean, supportingText: String?, idPath: String){
    // A null or empty description renders nothing, even when selected.
    if (selected && (supportingText?:"").isNotEmpty()) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Semantics are cleared so only the message text is read aloud.
            Icons.IcStatusBlocker12(
                modifier = Modifier
                    .size(
                        SpatialSystem.medium.value.dp,
                        SpatialSystem.medium.value.dp
                    ).clearAndSetSemantics { },
            )
            // The message is limited to two lines and shown in the error colour.
            TextSmallRegular(
                text = supportingText?:"",
                modifier = Modifier.padding(start = SpatialSystem.small.value.dp),
                maxLines = 2,
                color = Colors.foregroundError(),
                idPath = idPath
            )
        }
    }
}

@Composable
fun trailingIcon(enabled: Boolean){
    // Disabled pickers show no chevron.
    if (enabled) {
        Icons.IcChevronDownDefault32(
            modifier = Modifier.size(SpatialSystem.xxlarge.value.dp).clearAndSetSemantics {  },
            tint = Colors.foregroundPrimary()
        )
    }
}
