package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.ui.components.ChipFrame
import shared.utils.simplifyMethodName

@Composable
internal fun QuantityPicker(
    modifier: Modifier = Modifier,
    state: QuantityPickerState,
) {
    // The anonymous object's enclosing method gives this composable's name for the test tag path.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // The state's id path is interpolated here, followed by the composable name.
    val id = "${state.idPath}/$composableName"
    // remember keeps the open state across recompositions only; the menu starts closed again when
    // the composable leaves composition.
    var isExpanded by remember { mutableStateOf(false) }
    Box(modifier.testTag(id).wrapContentSize()) {
        // The chip shows the selected border exactly while the menu is open.
        val borderColor = if (isExpanded) GalsaVikColors.Border.Common.selected else GalsaVikColors.Border.Button.secondary

        ChipFrame(
            selected = isExpanded,
            contentDescription = state.chipContentDescription,
            onClick = { isExpanded = isExpanded.not() },
            borderColor = borderColor,
            paddingValues = PaddingValues(Dimensions.m),
        ) {
            Text(text = "${state.selectedValue}")
        }

        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier,
        ) {
            // Items appear in state.values order. Picking one reports it through onValueSelected
            // and closes the menu; the chip label still reads state.selectedValue.
            (state.minValue..state.maxValue).forEach { item ->
                DropdownMenuItem(text = {
                    Text(text = item.toString())
                }, onClick = {
                    state.onSelection(item)
                    isExpanded = false
                })
            }
        }
    }
}
