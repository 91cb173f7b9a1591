/*
 * Draws a stacked pair of buttons, with save as the primary action and skip as the secondary one,
 * and each click just calls the handler it was given. The group gets the simplified name of this
 * composable as its test tag, or an empty tag when the enclosing method can't be resolved.
 */
package com.galsavik.consent.component

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galsavik.ui.components.ButtonGroupDefaults
import shared.utils.simplifyMethodName

// Generic Consent Button Component

@Composable
fun ConsentButton(
    idPath: String,
    textForSave: String,
    textForSkip: String,
    onSave: () -> Unit,
    onSkip: () -> Unit,
) {
    // Simplified name of this composable, taken from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }.orEmpty()
    // The primary slot holds the save button and the secondary slot holds the skip button, and
    // both buttons use the same idPath test tag.
    ButtonGroupDefaults.StackedDefault(
        testTag = composableName,
        primary = {
            Button(
                onClick = onSave,
                modifier = Modifier.testTag(idPath),
            ) {
                Text(text = textForSave)
            }
        },
        secondary = {
            Button(
                onClick = onSkip,
                modifier = Modifier.testTag(idPath),
            ) {
                Text(text = textForSkip)
            }
        },
    )
}
