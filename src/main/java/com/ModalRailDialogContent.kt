/*
 * Composable that shows whichever content lambda the state currently holds, inside a Box aligned
 * to the top start whose semantics keep descendants unmerged.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
fun ModalRailDialogContent(
    dialogState: State<@Composable () -> Unit>,
) {
    Box(
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = remember { AnimationConverterMapper(16) },
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading the state value here makes the Box content recompose whenever a new lambda is
        // assigned.
        dialogState.value()
    }
}
