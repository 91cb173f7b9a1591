/*
 * Reacts to each new map of swipe anchors by choosing where the swipeable state should settle and
 * animating there. It finds the current value's anchor offset, then computes a target offset from
 * the live offset, thresholds and velocity. It animates to that anchor's state when one exists and
 * confirmStateChange accepts it. Otherwise it animates back to the current anchor.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.SwipeableKt
import androidx.compose.material.SwipeableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeableOffsetCollector(
    private val state: SwipeableState<Any>,
    private val velocity: Float
) : FlowCollector<Map<Float, Any>> {

    override suspend fun emit(offsets: Map<Float, Any>) {
        // The !! throws if the current value has no anchor in the new map.
        val target = SwipeableKt.`_access$getOffset`(offsets, state.currentValue)!!

        val model = SwipeableKt.`_access$computeTarget`(
            state.offset.value,
            target,
            offsets.keys,
            state.`getThresholds$material`(),
            velocity,
            state.`getVelocityThreshold$material`()
        )

        // A null here, when no anchor sits at that offset, sends control to the fallback below.
        val targetState = offsets[model]

        if (targetState != null && state.`getConfirmStateChange$material`().invoke(targetState)) {
            state.animateTo(targetState)
        } else {
            // Falls back to the current anchor; the accessor takes the continuation explicitly.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                SwipeableState.`_access$animateInternalToOffset`(
                    state,
                    target,
                    state.`getAnimationSpec$material`(),
                    continuation
                )
            }
        }
    }
}
