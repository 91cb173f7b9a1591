/*
 * Connects a Compose press gesture to interaction handling by launching the start and release work
 * on an outer scope. The gesture coroutine itself only suspends while it waits for the pointer to
 * come up.
 */
package com

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the press handling, waits for the release and then launches the release handling
@Suppress("UNCHECKED_CAST")
suspend fun PressGestureScope.PressGestureLambda3(scope:CoroutineScope, interaction: MutableState<*>,
                                           interactionSource:  MutableInteractionSource,
                                           pressPosition: Offset) {
    // The press start is launched rather than awaited, so waiting for the release begins at once.
    scope.launch(block = PressStartLambda(interaction, pressPosition, interactionSource, null) as suspend CoroutineScope.() -> Unit)
    // tryAwaitRelease returns true when the pointer is lifted and false when the press is
    // cancelled. That flag is passed on to PressReleaseLambda.
    val success = tryAwaitRelease()
    scope.launch(block = PressReleaseLambda(interaction, success, interactionSource, null) as suspend CoroutineScope.() -> Unit)
}
