/*
 * Undoes whatever the target stands for when an Android CancellationSignal fires, with kind
 * choosing the action. Kind 0 cancels a coroutine Job. Kind 1 clears the tracked changes and
 * highlight on a text field's main buffer and commits it as a user edit. Kind 2 clears a selection
 * preview highlight. Any other kind tears down a location-update registration. The target is cast
 * to the type its kind expects, so a mismatched pair throws ClassCastException on cancel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.CancellationSignal
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.Job

class CancelSignalListener(val target: Any?, val kind: Int) : CancellationSignal.OnCancelListener {

    override fun onCancel() {
        when (kind) {
            0 -> (target as Job).cancel()
            1 -> {
                val transformed = target as TransformedTextFieldState
                val base = transformed.a
                val transformation = transformed.b
                val undoBehavior = TextFieldEditUndoBehavior.MergeIfPossible
                
                base.mainBuffer.changeTracker.clearChanges()
                val mainBuffer = base.mainBuffer
                mainBuffer.clearHighlight()
                transformed.a(mainBuffer)
                base.commitEditAsUser(transformation, true, undoBehavior)
                base.setUserCommit(true)
            }
            2 -> {
                // The cast is nullable, so a null target is simply ignored here.
                val selectionManager = target as TextFieldSelectionManager?
                selectionManager?.clearPreviewHighlight()
            }
            else -> {
                val locationState = target as LocationCallbackState
                // The cancelled flag is checked and set under the state's own lock, so a repeated
                // cancel returns early and the cleanup below runs once.
                synchronized(locationState) {
                    if (locationState.cancelled) return
                    locationState.cancelled = true
                }
                
                locationState.listener = null
                locationState.locationManager.removeUpdates(locationState)
                
                // The pending runnable is removed from the handler and cleared only when one
                // exists.
                val pendingTask = locationState.pendingRunnable
                if (pendingTask != null) {
                    locationState.handler.removeCallbacks(pendingTask)
                    locationState.pendingRunnable = null
                }
            }
        }
    }
}
