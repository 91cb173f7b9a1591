/*
 * Serves both the dialog's DisposableEffect and its back-press callback; caseIndex, fixed at
 * construction, picks the role, and both roles share the same dialogState.
 */
package com

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.window.`AndroidDialog_androidKt$Dialog$1$1$invoke$$inlined$onDispose$1`

/** Shows the dialog on first composition (case 0) or handles a back press (other cases). */
class DialogLambda(
    val dialogState: ComposeDialogWrapper,
    val caseIndex: Int,
) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val disposableEffect = p1 as DisposableEffectScope
                dialogState.show()
                // The onDispose result is what the effect runs when the dialog leaves composition.
                return `AndroidDialog_androidKt$Dialog$1$1$invoke$$inlined$onDispose$1`(dialogState)
            }

            else -> {
                val callback = p1 as OnBackPressedCallback
                // If back-press dismissal is off, the press does nothing.
                if (dialogState.properties.dismissOnBackPress) {
                    dialogState.onDismissRequest.invoke()
                }
                return Unit
            }
        }
    }
}
