/*
 * Serves as the per-frame callback of a float animation, with kind choosing one of three
 * behaviours. Each frame reads the animation's value, moves a scroll or anchored-drag scope by the
 * change since the last frame, and stores the new position in previousValue, which the caller
 * shares across frames. Kinds 0 and 1 drive a ScrollScope with function as a Float callback. Other
 * kinds drive an AnchoredDragScope and use function as a FloatRef to hold velocity. Each branch
 * cancels the animation once its stop condition holds.
 */
package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class FlingAnimationAction(
    private val target: Float,
    private val previousValue: Ref.FloatRef,
    private val scope: Any,
    private val function: Any,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val scrollScope = scope as ScrollScope
                val scrollFunction = function as Function1<Float, Unit>
                val animationScope = p1 as AnimationScope<Float, androidx.compose.animation.core.AnimationVector1D>

                val scrollDelta = SnapFlingBehaviorKt.a
                // Once the value's magnitude reaches the target's, the frame moves to the offset
                // computed from value and target, cancels the animation and records that offset.
                // Otherwise it forwards the plain change since the last frame.
                if (kotlin.math.abs(animationScope.value) >= Math.abs(target)) {
                    val offset = SnapFlingBehaviorKt.b(animationScope.value, target)
                    SnapFlingBehaviorKt.a(animationScope, scrollScope, scrollFunction, offset - previousValue.element)
                    animationScope.cancelAnimation()
                    previousValue.element = offset
                } else {
                    SnapFlingBehaviorKt.a(animationScope, scrollScope, scrollFunction, animationScope.value - previousValue.element)
                    previousValue.element = animationScope.value
                }
                return kotlin.Unit
            }
            1 -> {
                val scrollScope = scope as ScrollScope
                val scrollFunction = function as Function1<Float, Unit>
                val animationScope = p1 as AnimationScope<Float, androidx.compose.animation.core.AnimationVector1D>

                val scrollDelta = SnapFlingBehaviorKt.a
                val animOffset = SnapFlingBehaviorKt.b(animationScope.value, target)
                // Only the new part of the move is requested. For example, previous 40 and offset
                // 55 ask scrollBy for 15.
                val remaining = animOffset - previousValue.element
                val executed = try {
                    scrollScope.scrollBy(remaining)
                } catch (e: CancellationException) {
                    animationScope.cancelAnimation()
                    0.0f
                }
                scrollFunction.invoke(executed)
                // The animation stops when scrollBy consumed more than half a pixel away from the
                // request, for example 10 done out of 15 asked. It also stops when the offset
                // differs from the raw animated value.
                if (kotlin.math.abs(remaining - executed) > 0.5f || animOffset != animationScope.value) {
                    animationScope.cancelAnimation()
                }
                // Only the consumed amount is added, so the next frame's request still covers what
                // was not consumed.
                previousValue.element = previousValue.element + executed
                return kotlin.Unit
            }
            else -> {
                val anchoredScope = scope as AnchoredDragScope
                val velocity = function as Ref.FloatRef
                val animationScope = p1 as AnimationScope<Float, androidx.compose.animation.core.AnimationVector1D>

                // Detects that the value crossed target since the last frame in either direction,
                // for example previous 90, target 100 and value 104.
                if ((animationScope.value < target && previousValue.element > target) ||
                    (animationScope.value > target && previousValue.element < target)
                ) {
                    val coerced = AnchoredDraggableKt.`_access$coerceToTarget`(animationScope.value, target)
                    anchoredScope.dragTo(coerced, animationScope.velocity)
                    val vel = animationScope.velocity
                    // A NaN velocity is stored as 0.
                    velocity.element = if (vel.isNaN()) 0.0f else vel
                    previousValue.element = coerced
                    animationScope.cancelAnimation()
                    return kotlin.Unit
                }
                // With no crossing, the drag follows the animation exactly and the animation keeps
                // running.
                anchoredScope.dragTo(animationScope.value, animationScope.velocity)
                velocity.element = animationScope.velocity
                previousValue.element = animationScope.value
                return kotlin.Unit
            }
        }
    }
}
