/*
 * Per-frame decay callback for a SnapperFlingBehavior fling. Each frame scrolls by the change in
 * animated value and stores value and velocity in the shared refs. It cancels the animation on a
 * short scroll, a missing current item, the reversed-layout target boundary, or a snap-back.
 */
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import dev.chrisbanes.snapper.SnapperFlingBehavior
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SnapFlingDecayLambda(
    private val previousValue: Ref.FloatRef,
    private val scrollScope: ScrollScope,
    private val velocityRef: Ref.FloatRef,
    private val behavior: SnapperFlingBehavior,
    private val reverseLayout: Boolean,
    private val targetIndex: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        // Only the step since the last frame is scrolled: values 10 then 25.5 give a delta of
        // 15.5.
        val delta = scope.value - previousValue.element
        val scrolled = scrollScope.scrollBy(delta)
        previousValue.element = scope.value
        velocityRef.element = scope.velocity

        // Stop once the scroll no longer consumes the whole delta
        if (abs(delta - scrolled) > 0.5f) {
            // A delta of 15.5 with only 14.8 consumed leaves 0.7, which is above the 0.5
            // tolerance. The animation stops, so isRunning is false and the running checks below
            // are skipped.
            scope.cancelAnimation()
        }
        val layoutInfo = behavior.a
        val item = layoutInfo.currentItem
        if (item == null) {
            scope.cancelAnimation()
        } else {
            if (scope.isRunning) {
                if (reverseLayout) {
                    // With targetIndex 5, a positive velocity stops at item 4 and a negative
                    // velocity stops at item 5.
                    if (scope.velocity > 0f && item.index == targetIndex - 1) {
                        scope.cancelAnimation()
                    } else if (scope.velocity < 0f && item.index == targetIndex) {
                        scope.cancelAnimation()
                    }
                }
            }
            if (scope.isRunning) {
                val scrolledBack = SnapperFlingBehavior.`access$performSnapBackIfNeeded`(
                    behavior, scope, item, targetIndex, scrollScope::scrollBy
                )
                if (scrolledBack) {
                    scope.cancelAnimation()
                }
            }
        }
    }
}
