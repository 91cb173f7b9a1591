@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import dev.chrisbanes.snapper.SnapperFlingBehavior
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * startValue and velocityRef are shared Refs, so the caller reads the last value and velocity
 * after the animation stops.
 */
class SnapperFlingAnimationBlock(
    private val startValue: Ref.FloatRef,
    private val scrollScope: ScrollScope,
    private val velocityRef: Ref.FloatRef,
    private val behavior: SnapperFlingBehavior,
    private val snapIndex: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    /**
     * Scrolls only the change since the previous call, not the absolute animation value.
     */
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        // Calculate how much we've scrolled from the previous value
        val delta = (scope.value - startValue.element)
        // Use the ScrollScope to scroll by the `delta`
        val consumed = scrollScope.scrollBy(delta)
        // Store the current value for the next calculation
        startValue.element = scope.value
        // Store the current velocity for the next calculation
        velocityRef.element = scope.velocity

        // Now check whether we should carry on with the fling...
        val currentItem = behavior.layoutInfo.currentItem

        // With no current item there is nothing to snap against. The 0.5f check below stops the
        // fling when scrolling falls short: delta 10 and consumed 9.4 leave 0.6 and cancel, while
        // 9.6 keeps going.
        if (currentItem == null) {
            scope.cancelAnimation()
        } else if (
            behavior.performSnapBackIfNeeded(
                scope,
                currentItem,
                snapIndex,
                scrollScope::scrollBy,
            )
        ) {
            // A snap back was performed, so cancel
            scope.cancelAnimation()
        } else if (abs(delta - consumed) > 0.5f) {
            // The scroll did not consume the whole delta, so stop the fling
            scope.cancelAnimation()
        }
    }
}
