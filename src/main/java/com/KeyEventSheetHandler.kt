/*
 * Key handler for a bottom sheet. When Enter or Space is released and the handler is enabled, it
 * maps the controller's current state through stateMapper and launches BottomSheetAnimationLambda
 * toward that target in scope. It then returns true, so the event counts as consumed.
 */
package com

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState

class KeyEventSheetHandler(
    val enabled: Boolean,
    val stateMapper: (BottomSheetState) -> BottomSheetState,
    val sheetController: BottomSheetController,
    val scope: CoroutineScope
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean = if (keyEvent.type == KeyEventType.KeyUp &&
        (keyEvent.key == Key.Enter || keyEvent.key == Key.Spacebar)
    ) {
        // Matching keys are ignored when disabled: the handler returns false and leaves the event
        // for other handlers. A key-down of Enter or Space also returns false.
        if (!enabled) {
            false
        } else {
            val targetState = stateMapper(sheetController.state)
            val sheetAnimation = BottomSheetAnimationLambda(sheetController, targetState, 1)
            scope.launch { sheetAnimation.run() }
            true
        }
    } else {
        false
    }
}
