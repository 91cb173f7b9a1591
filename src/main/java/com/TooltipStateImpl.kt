/*
 * Tooltip state driven by a MutableTransitionState. show runs under the shared MutatorMutex: it
 * sets the target to visible and suspends on a continuation until a cancellation ends the wait,
 * which for a tooltip that is not persistent also happens on timeout. Its finally block then hides
 * the tooltip and clears the continuation.
 */
@file:OptIn(
    androidx.compose.material3.ExperimentalMaterial3Api::class,
    androidx.compose.foundation.ExperimentalFoundationApi::class
)

package com

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BasicTooltipDefaults
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class TooltipStateImpl(
    initialIsVisible: Boolean,
    override val isPersistent: Boolean,
    private val mutatorMutex: MutatorMutex
) : TooltipState {

    override val transition = MutableTransitionState(initialIsVisible)

    override val isVisible
        get() = transition.currentState || transition.targetState

    /**
     * Not null only while show is suspended. Cancelling it ends the wait inside show.
     */
    var dismissContinuation: CancellableContinuation<Unit>? = null

    override fun dismiss() {
        transition.targetState = false
        // Only a persistent tooltip cancels the waiting show here. For any other tooltip the
        // target turns false, but its show keeps waiting until the timeout.
        if (isPersistent) dismissContinuation?.cancel()
    }

    override suspend fun show(mutatePriority: MutatePriority) =
        mutatorMutex.mutate(mutatePriority) {
            val showUntilDismissed: suspend () -> Unit = {
                suspendCancellableCoroutine<Unit> { continuation ->
                    dismissContinuation = continuation
                    transition.targetState = true
                }
            }
            try {
                // A tooltip that is not persistent hides itself after the default duration.
                if (isPersistent) {
                    showUntilDismissed()
                } else {
                    withTimeout(BasicTooltipDefaults.TooltipDuration) { showUntilDismissed() }
                }
            } finally {
                // Runs after a dismiss, a timeout or a cancellation by a higher-priority mutation,
                // so the tooltip is hidden whenever show returns or throws.
                transition.targetState = false
                dismissContinuation = null
            }
        }

    override fun onDispose() {
        dismissContinuation?.cancel()
    }
}
