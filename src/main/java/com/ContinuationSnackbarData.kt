/*
 * Adapts a snackbar to a suspended caller: performAction and dismiss resume the held continuation
 * with the matching SnackbarResult. Equality and hashing combine visuals and continuation.
 */
package com

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationSnackbarData(
    override val visuals: SnackbarVisuals,
    private val continuation: CancellableContinuation<SnackbarResult>
) : SnackbarData {

    override fun performAction() {
        // The isActive guard lets only the first of performAction or dismiss resume the
        // continuation. Resuming an already resumed continuation would throw.
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.ActionPerformed)
        }
    }

    override fun dismiss() {
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.Dismissed)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinuationSnackbarData) return false

        if (visuals != other.visuals) return false
        if (continuation != other.continuation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visuals.hashCode()
        result = 31 * result + continuation.hashCode()
        return result
    }
}
