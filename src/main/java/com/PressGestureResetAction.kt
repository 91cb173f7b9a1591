@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.PressGestureScopeImpl

/**
 * Suspend closure that resets the press gesture scope. Both kinds do the same work.
 */
internal class PressGestureResetAction(
    private val kind: Int,
    private val pressScope: PressGestureScopeImpl,
) {
    /**
     * Each call resets the same pressScope held since construction.
     */
    suspend operator fun invoke() {
        pressScope.reset()
    }
}
