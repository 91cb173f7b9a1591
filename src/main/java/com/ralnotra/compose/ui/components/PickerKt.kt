/*
 * Shows a picker button that opens a dropdown of PickerContent items, and reports the chosen item
 * to the caller. Two remembered states drive it: expanded toggles the menu, and selectedItemText
 * holds the text shown on the button. Tapping the button sets expanded; choosing an item stores
 * its title, closes the menu and then calls onClick with that item.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.ralnotra.compose.ui.figmacomponents.buttons.PickerButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.ralnotra.compose.ui.utils.extensions.disableSplitMotionEvents

import shared.utils.simplifyMethodName

@Composable
fun Picker(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    isEnabled: Boolean = false,
    supportingText: String? = null,
    showTrailingIcon: Boolean = true,
    onClick: ((PickerContent) -> Unit),
    contentDescription: String? = "",
    isRequired: Boolean = false,
    pickerList: List<PickerContent>,
) {
    // The anonymous object's enclosing method names this composable in the test path
    val pathFragment = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // The empty-string fallback still leaves the slash: an idPath of "Form" becomes "Form/" plus
    // the fragment, and the menu's test tag adds "/DropdownMenu" to that.
    val path = "$idPath/$pathFragment"
    var expanded by remember { mutableStateOf(false) }
    // Seeded once from text; after the first composition only a menu selection changes what the
    // button shows.
    val selectedItemText = remember { mutableStateOf(text) }
    // A required field with label "Name" is shown as "*Name".
    val displayLabel = if (isRequired) "*${label}" else label
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The button only ever sets expanded to true; closing happens through a selection or a
        // dismiss request. isEnabled defaults to false.
        PickerButton(
            idPath = path,
            label = displayLabel,
            text = selectedItemText.value,
            enabled = isEnabled,
            helperText = supportingText.orEmpty(),
            contentDescription = contentDescription,
            onClick = { expanded = true }
        )
        // The menu spans 95% of the available width and is as tall as its items.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .testTag("$path/DropdownMenu")
                .disableSplitMotionEvents()
                .fillMaxWidth(fraction = 0.95f)
                .wrapContentHeight()
                .background(Colors.backgroundTertiary()),
            content = {
                pickerList.forEach { pickerContent ->
                    DropdownMenuItem(
                        onClick = {
                            selectedItemText.value = pickerContent.title
                            expanded = false
                            onClick(pickerContent)
                        }
                    ) {
                        // The title is both the row text and the value copied to the button on
                        // selection.
                        Text(text = pickerContent.title)
                    }
                }
            }
        )
    }
}
