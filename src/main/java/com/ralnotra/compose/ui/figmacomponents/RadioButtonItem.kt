/*
 * Renders a full-width selectable row that pairs a radio button with a text label and presents
 * both to accessibility services as one radio-button node. The row writes its focus changes into a
 * shared state and watches the input mode. It paints a grey background only when it is focused and
 * keyboard input is active. Pointer clicks on the row and the semantics click action both call
 * onValueChange with the current selected value, and the inner radio button receives onValueChange
 * directly.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.McdRadioButton
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale200
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.flow.map
import shared.utils.simplifyMethodName

/**
 * A caller can pass keyboardFocusMockState to set or read the focus flag from outside; otherwise a
 * remembered state private to this call is used.
 */
@Composable
fun RadioButtonItem(
    idPath: String,
    modifier: Modifier = Modifier,
    item: String,
    selected: Boolean,
    onValueChange: (Boolean) -> Unit,
    keyboardFocusMockState: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    val focused = keyboardFocusMockState //focused rendered from mocked value or reality
    // Reflection on an anonymous object finds the method that encloses it, which is this function,
    // so its simplified name becomes the last segment of the accessibility label.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val generatedAccessibilityLabel = "$idPath/$composableName"
    val inputModeManager = LocalInputModeManager.current
    // The first value is read right away so the first frame is correct before the effect below
    // starts collecting.
    var isKeyboard by remember { mutableStateOf(inputModeManager.inputMode == InputMode.Keyboard) }
    // Keyed on the manager, so collection restarts if a different manager is provided;
    // snapshotFlow emits each time inputMode changes.
    LaunchedEffect(inputModeManager) {
        snapshotFlow { inputModeManager.inputMode }.map { it == InputMode.Keyboard }.collect {
            isKeyboard = it
        }
    }

    // Both flags are required, so focus gained while in touch mode does not highlight the row.
    val focusedModifier = if (focused.value && isKeyboard) Modifier.background(color = Colors.uiPaletteGreyscale200()) else Modifier

    Row(
        modifier = Modifier
            .onFocusChanged { focused.value = it.isFocused }
            .semantics(true) {
                // Role and toggle state on the merged row let screen readers announce it as a
                // checked or unchecked radio button.
                this[SemanticsProperties.Role] = Role.RadioButton
                this[SemanticsProperties.ToggleableState] =
                    ToggleableState(selected)
                // Returning true tells the accessibility framework the click was handled.
                onClick {
                    onValueChange(selected)
                    return@onClick true
                }
            }
            .fillMaxWidth()
            .clickable(interactionSource = null, indication = null, onClick = { onValueChange(selected)})
            .then(modifier)
            .then(focusedModifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clearAndSetSemantics removes the button's own node, so only the row's merged node is
        // announced.
        McdRadioButton(
            idPath = generatedAccessibilityLabel,
            selected = selected,
            modifier = Modifier
                .clearAndSetSemantics { }
                .padding(end = SpatialSystem.medium.value.dp),
            size = SpatialSystem.xlarge.value.dp,
            onValueChange = onValueChange
        )
        // The label fills the space left after the padded radio button.
        TextMediumRegular(
            idPath = generatedAccessibilityLabel,
            text = item,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
