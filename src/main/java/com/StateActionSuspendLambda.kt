/*
 * Suspending action that casts target to one of several drag, animation or refresh state types
 * according to caseIndex, then drives that state with value. The file-level suppressions and
 * opt-ins allow the internal and experimental Material members used below. The CoroutineScope
 * argument is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.material.SwipeableState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope

class StateActionSuspendLambda(
    private val target: Any,
    private val value: Float,
    // Selects which state type `target` holds and which action runs on it.
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch casts target without a check, so a caseIndex that does not match the stored
        // type throws ClassCastException. Any index above 3 treats target as a SwipeableState.
        when (caseIndex) {
            0 -> (target as AnchoredDraggableState<*>).settle(value)
            1 -> (target as androidx.compose.material.AnchoredDraggableState<*>).settle(value)
            2 -> (target as Animatable<Float, *>).snapTo(value)
            // The indicator animation runs inside the state's mutatorMutex, so it does not run
            // alongside another mutation of the same PullRefreshState.
            3 -> (target as PullRefreshState).mutatorMutex.mutate(block = AnimateIndicatorBlock(target, value, null))
            else -> (target as SwipeableState<*>).performFling(value)
        }
    }
}
