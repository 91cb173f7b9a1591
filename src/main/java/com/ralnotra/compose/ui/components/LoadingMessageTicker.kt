/*
 * Shows a tooltip whose text steps through the given messages every two seconds and loops back to
 * the first. With an empty list it shows nothing. The message lives in remembered state written by
 * a launched coroutine, and each write recomposes the tooltip.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.ToolTip
import kotlinx.coroutines.delay
import shared.utils.simplifyMethodName

@Composable
fun LoadingMessageTicker(
    idPath: String,
    modifier: Modifier = Modifier,
    list: List<String> = emptyList()
) {
    // Runtime name of this composable, read from an anonymous object's enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    val id = "$idPath/${composableName ?: ""}"

    if (list.isNotEmpty()) {
        // The message starts blank, so no tooltip appears until the effect writes the first
        // message.
        var currentMessage by remember { mutableStateOf("") }

        var index = 0
        // Keyed on Unit, the loop starts once when the ticker enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            // Cycle through the messages for as long as the ticker is shown
            while (true) {
                // The modulo wraps the count: with three messages, index 0, 1, 2, 3 picks messages
                // 0, 1, 2, 0.
                currentMessage = list[index % list.size]
                index++
                delay(2_000)
            }
        }

        if (currentMessage.isNotBlank()) {
            ToolTip(
                idPath = id,
                modifier = modifier,
                text = currentMessage
            )
        }
    }
}
