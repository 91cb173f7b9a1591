package com.galsavik.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Platform-style alert: title, message, a confirm button and, when [dismissButtonText] is given, a
 * dismiss button. Tapping outside calls [onDismiss]; the dialog stays until the caller stops
 * composing it.
 */
@Composable
fun NativeAlertDialog(
    title: String,
    message: String,
    confirmButtonText: String,
    dismissButtonText: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm() }) {
                Text(text = confirmButtonText)
            }
        },
        dismissButton = dismissButtonText?.let { text ->
            {
                TextButton(onClick = onDismiss) {
                    Text(text = text)
                }
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) },
    )
}
