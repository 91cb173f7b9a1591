/*
 * Shows a Material AlertDialog with the theme's medium shape and the secondary background. Its
 * title, body and buttons are this module's text and flat-primary button components, all tagged
 * with one id path. The negative button appears only when both its text and its click are given.
 * Dismissing by back or an outside tap calls negativeButtonClick when it is present and does
 * nothing otherwise, so without a negative action the dialog stays until the caller removes it.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.material.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.FlatPrimary
import shared.utils.simplifyMethodName

@Composable
fun McdAlertDialog(
    idPath: String,
    title: String,
    text: String,
    positiveButtonText: String,
    positiveButtonClick: () -> Unit,
    negativeButtonText: String? = null,
    negativeButtonClick: (() -> Unit)? = null,
) {
    // Name of the enclosing composable, taken from an anonymous object declared inside it
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // orEmpty leaves idPath followed by a bare slash when the name is missing.
    val idWithComposableName = "$idPath/$composableName"
    AlertDialog(
        modifier = Modifier.testTag(idWithComposableName),
        onDismissRequest = remember(negativeButtonClick) { { negativeButtonClick?.invoke() } },
        title = { Text(idWithComposableName, title) },
        text = { Text(idWithComposableName, text) },
        confirmButton = { Button(idWithComposableName, positiveButtonText, positiveButtonClick) },
        dismissButton = if (negativeButtonText != null && negativeButtonClick != null) {
            { Button(idWithComposableName, negativeButtonText, negativeButtonClick) }
        } else {
            // null drops the dismiss slot, leaving only the confirm button.
            null
        },
        shape = MaterialTheme.shapes.medium,
        backgroundColor = Colors.backgroundSecondary()
    )
}

// The dialog's title and body text.
@Composable
private fun Text(idPath: String, text: String) = TextMediumRegular(idPath = idPath, text = text)

// A dialog button.
@Composable
private fun Button(idPath: String, text: String, onClick: () -> Unit) =
    FlatPrimary(idPath = idPath, label = text, onClick = onClick)
