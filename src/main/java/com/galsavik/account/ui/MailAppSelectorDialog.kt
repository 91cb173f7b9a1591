/*
 * Shows a dialog that lists the given mail apps as tappable rows and hands the chosen one back to
 * the caller. Each row reports its app through onMailAppSelected and then closes the dialog
 * through onDismiss, the same callback that runs when the dialog is dismissed from outside.
 */
package com.galsavik.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galsavik.account.util.MailApp

@Composable
fun MailAppSelectorDialog(
    title: String,
    mailApps: List<MailApp>,
    onMailAppSelected: (MailApp) -> Unit,
    onDismiss: () -> Unit,
) {
    // The empty confirmButton leaves the dialog with no buttons, so it closes only when a row is
    // picked or the dialog is dismissed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text(title) },
        text = {
            Box(modifier = Modifier.heightIn(max = 400.dp)) {
                // Under the 400 dp height cap, a long list scrolls inside the dialog, and an empty
                // list shows only the title.
                LazyColumn {
                    items(mailApps) { mailApp ->
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The selection is reported before the dismissal, so the
                                        // caller gets the app before it is told to close the
                                        // dialog.
                                        onMailAppSelected(mailApp)
                                        onDismiss()
                                    }.padding(vertical = 12.dp, horizontal = 8.dp),
                        ) {
                            Text(
                                text = mailApp.label,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                }
            }
        },
    )
}
