/*
 * Wraps the Material 3 AlertDialog with a title, body text, a confirm button calling
 * onConfirmation and a dismiss button calling onDismissRequest. Tapping outside or pressing back
 * also calls onDismissRequest. The dialog keeps no open state, so the caller closes it by no
 * longer composing it.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun McAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    dialogConfirmText: String,
    dialogCancelText: String,
) {
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(onClick = onConfirmation) {
                Text(text = dialogConfirmText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = dialogCancelText)
            }
        },
        title = { Text(text = dialogTitle) },
        text = { Text(text = dialogText) }
    )
}
