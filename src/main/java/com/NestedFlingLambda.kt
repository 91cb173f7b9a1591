/*
 * Runs a nested fling as pre-fling, own fling animation, then post-fling; the two extensions are
 * identical except that one dispatches through d and the other through f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package com

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.unit.Velocity

// Returns the part of the velocity consumed by pre-fling, the fling itself and post-fling.
suspend fun FlingScrollLogic.nestedFling(available: Velocity): Velocity {
    val consumed = available - d.dispatchPreFling(available)
    val initialDelta = doFlingAnimation(consumed)
    val left = consumed - initialDelta
    // E.g. available 100, pre-fling 30, animation 50: left is 20; post-fling 20 returns 100 - (50
    // - 20) = 70.
    return available - (initialDelta - d.dispatchPostFling(left, initialDelta))
}

suspend fun ScrollingLogic.nestedFling(available: Velocity): Velocity {
    val consumed: Velocity = available - f.dispatchPreFling(available)
    val initialDelta: Velocity = doFlingAnimation(consumed)
    val left: Velocity = consumed - initialDelta
    return available - (initialDelta - f.dispatchPostFling(left, initialDelta))
}
