/*
 * Draws a full-width row with a checkbox and a text label, and flips the caller's value through
 * onValueChange(!checked) on a tap or an accessibility click. The row merges its children's
 * semantics and exposes the toggle state itself, while the checkbox's own semantics are cleared,
 * so assistive tools see one toggle node. Focus changes are written into isFocused. A grey
 * background is added only while the row is focused and the input mode is keyboard, which is
 * tracked by collecting a mapped snapshotFlow in a LaunchedEffect. The checked state is not stored
 * here, so the caller must pass the new checked value back in.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.McdCheckBox
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale200
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun ChecklistSmall(
    idPath: String,
    modifier: Modifier = Modifier,
    item: String,
    checked: Boolean,
    onValueChange: (Boolean) -> Unit,
    isFocused: MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    // The anonymous object's class reports the JVM method that encloses it; when that is null,
    // functionName falls back to an empty name.
    val enclosingMethodName = object {}.javaClass.enclosingMethod?.name
    val functionName = enclosingMethodName?.let { simplifyMethodName(it) } ?: ""
    // Both children get this path, for example idPath "list" becomes "list/" followed by the
    // simplified name.
    val simplefiedIdPath = "$idPath/$functionName"

    // The focus highlight is only shown while the user navigates with a keyboard
    val inputModeManager = LocalInputModeManager.current
    // This is seeded with the current mode, so the first frame is right before the flow emits
    // anything.
    val isKeyboardMode = remember { mutableStateOf(inputModeManager.inputMode == InputMode.Keyboard) }
    // The effect is keyed on the manager, so collection restarts if a different manager is
    // provided, and it is cancelled when the row leaves composition.
    LaunchedEffect(inputModeManager) {
        // snapshotFlow reads inputMode again on each snapshot change, and the wrapper turns each
        // mode into whether it is Keyboard.
        ChecklistSmallInlinedMap(snapshotFlow { inputModeManager.inputMode })
            .collect { isKeyboardMode.value = it }
    }
    // Focus alone is not enough, so a row focused in touch mode gets no highlight.
    val comboLabelBackground = if (isFocused.value && isKeyboardMode.value) {
        Modifier.background(Colors.uiPaletteGreyscale200())
    } else {
        Modifier
    }
    // The background is applied after the padding and the caller's modifier, so the highlight
    // covers only the area inside the vertical padding.
    Row(
        modifier = Modifier
            .onFocusChanged { isFocused.value = it.isFocused }
            .semantics(mergeDescendants = true) {
                // ToggleableState(true) is On and ToggleableState(false) is Off.
                toggleableState = ToggleableState(checked)
                onClick {
                    onValueChange(!checked)
                    // Returning true reports the accessibility action as handled.
                    true
                }
            }
            .fillMaxWidth()
            .padding(
                top = Dp(SpatialSystem.small.value),
                bottom = Dp(SpatialSystem.small.value)
            )
            .then(
                Modifier.clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = { onValueChange(!checked) }
                )
            )
            .then(modifier)
            .then(comboLabelBackground),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The cleared semantics stop the checkbox from being announced as a second toggle, but it
        // still calls onValueChange directly when it is used.
        McdCheckBox(
            idPath = simplefiedIdPath,
            modifier = Modifier
                .clearAndSetSemantics { }
                .padding(
                    end = SpatialSystem.medium.value.dp
                ),
            checked = checked,
            onValueChange = onValueChange,
        )

        TextMediumRegular(
            idPath = simplefiedIdPath,
            modifier = Modifier.fillMaxWidth(),
            text = item,
        )
    }
}
