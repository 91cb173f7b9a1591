/*
 * Per-frame callback for an animated scroll toward an item in a lazy layout, sharing progress with
 * its caller through the Ref holders. Each frame scrolls by the change in the animation value
 * since the last frame, capped at maxScrollDelta. It cancels the animation when scrolling is no
 * longer fully consumed or the value passes distance, and it snaps closer once scrollCount is at
 * least 2. It ends by snapping to the item, or by throwing ScrollCancellationException with the
 * remaining distance once the item is visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.a
import androidx.compose.foundation.lazy.layout.isItemVisible
import kotlin.jvm.internal.Ref

class ScrollToItemAnimation(
    val scrollScope: LazyLayoutScrollScope,
    val index: Int,
    val maxScrollDelta: Float,
    val previousValue: Ref.FloatRef,
    val isRunning: Ref.BooleanRef,
    val reverseLayout: Boolean,
    val distance: Float,
    val scrollCount: Ref.IntRef,
    val offset: Int,
    val scrollOffset: Int,
    val targetCancellationValue: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animateTo: AnimationScope<Float, AnimationVector1D>) {
        if (!scrollScope.isItemVisible(index)) {
            // The delta is the clamped value minus what earlier frames already scrolled; for
            // example, value 120, cap 100 and previous 60 give 40, and later frames give 0 once
            // the cap is reached.
            val scrollDelta = animateTo.value.run coerceAtMost@{
                if (maxScrollDelta > 0) coerceAtMost(maxScrollDelta)
                else coerceAtLeast(maxScrollDelta)
            } - previousValue.element
            val consumed = scrollScope.scrollBy(scrollDelta)
            if (!scrollScope.isItemVisible(index) &&
                !a(reverseLayout, scrollScope, index, scrollOffset)
            ) {
                // Consuming less than requested means the list hit an edge, so the animation stops
                // and isRunning tells the caller it has ended.
                if (scrollDelta != consumed) {
                    animateTo.cancelAnimation()

                    isRunning.element = false
                    return
                }
                previousValue.element += scrollDelta

                if (reverseLayout) {
                    if (animateTo.value > distance) {
                        animateTo.cancelAnimation()
                    }
                } else {
                    if (animateTo.value < -distance) {
                        animateTo.cancelAnimation()
                    }
                }
                if (reverseLayout) {
                    // Jumps to offset items short of the target, so only that last span is left
                    // for the animation.
                    if (scrollCount.element >= 2 &&
                        index - scrollScope.lastVisibleItemIndex > offset
                    ) {
                        scrollScope.snapToItem(index - offset, 0)
                    }
                } else {
                    if (scrollCount.element >= 2 &&
                        scrollScope.firstVisibleItemIndex - index > offset
                    ) {
                        scrollScope.snapToItem(index + offset, 0)
                    }
                }
            }
        }
        if (a(reverseLayout, scrollScope, index, scrollOffset)) {
            scrollScope.snapToItem(index, scrollOffset)

            isRunning.element = false
            animateTo.cancelAnimation()
        } else {
            if (scrollScope.isItemVisible(index)) {
                val calculateDistanceTo =
                    scrollScope.calculateDistanceTo(index)
                throw ScrollCancellationException(calculateDistanceTo, targetCancellationValue.element)
            }
        }
    }
}
