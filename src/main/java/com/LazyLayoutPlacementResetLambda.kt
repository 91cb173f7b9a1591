/*
 * Suspend block that resets an item's placement animation to a zero offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope

class LazyLayoutPlacementResetLambda(
    val animation: LazyLayoutItemAnimation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = animation.o
        val zero = IntOffset.Zero
        // snapTo suspends, so the two assignments below run only after it returns, and if it
        // throws they are skipped.
        animatable.snapTo(zero)
        animation.placementDelta = zero
        animation.isPlacementAnimationInProgress = false
    }
}
