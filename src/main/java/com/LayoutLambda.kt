/*
 * Holds one float and two objects, set through any of three constructors that differ only in
 * parameter order. On each invoke it casts them to the types that the branch for kind needs. The
 * argument is that branch's receiver scope, or a frame time for the last branch. Branch 1 and the
 * last branch change the objects they hold, so those instances carry state from one invoke to the
 * next; the other branches only read what they hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.roundToLong

// Runs one of several draw, scroll, anchor, placement and frame callbacks, chosen by kind.
class LayoutLambda : Function1<Any?, Any?> {
    /**
     * 0 to 6 pick a branch; any other value runs the frame branch at the end.
     */
    val kind: Int
    val floatArg: Float
    val firstArg: Any?
    val secondArg: Any?

    constructor(floatArg: Float, firstArg: Any?, secondArg: Any?, kind: Int) {
        this.kind = kind
        this.floatArg = floatArg
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Fills the same four fields; only the parameter order and the first argument's type differ.
     */
    constructor(placeable: Placeable?, secondArg: Any?, floatArg: Float, kind: Int) {
        this.kind = kind
        this.firstArg = placeable
        this.secondArg = secondArg
        this.floatArg = floatArg
    }

    constructor(firstArg: Any?, floatArg: Float, secondArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.floatArg = floatArg
        this.secondArg = secondArg
    }

    /**
     * p1 is the branch's receiver scope or, in the last branch, a Long frame time; a wrong type
     * throws ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val bitmap = firstArg as ImageBitmap
                val filter = secondArg as ColorFilter?
                val tx = floatArg
                (p1 as ContentDrawScope).run {
                    drawContent()
                    val drawContext = this.drawContext
                    val size = drawContext.size
                    // The restore in finally undoes this save even if drawImage throws, so the
                    // translate and rotate never reach later drawing.
                    drawContext.canvas.save()
                    try {
                        val transform = drawContext.transform
                        // Shifts only along x, since top defaults to 0; the 45 degree turn then
                        // pivots on that shifted origin.
                        transform.translate(tx)
                        transform.rotate(45.0f, Offset.Zero)
                        drawImage(bitmap, colorFilter = filter)
                        Unit
                    } finally {
                        drawContext.canvas.restore()
                        drawContext.size = size
                    }
                }
            }

            1 -> {
                val lastValueOfFlingRef = firstArg as Ref.FloatRef
                val animationScope = secondArg as LazyLayoutScrollScope
                val initialValue = floatArg
                (p1 as AnimationScope<*, *>).run {
                    // Never passes initialValue in its own direction: with 100, a value of 120
                    // becomes 100; with -50, a value of -70 becomes -50; and 0 gives 0.
                    val coerced = if (initialValue > 0f) {
                        (value as Number).toFloat().coerceAtMost(initialValue)
                    } else if (initialValue < 0f) {
                        (value as Number).toFloat().coerceAtLeast(initialValue)
                    } else {
                        0f
                    }
                    // Only the part not yet scrolled: with 30 already scrolled and coerced at 45,
                    // delta is 15.
                    val delta = coerced - lastValueOfFlingRef.element
                    // scrollBy returns what it consumed, so either a shortfall (an end reached) or
                    // a clamped value stops the animation.
                    if (delta != animationScope.scrollBy(delta) || coerced != (value as Number).toFloat()) {
                        cancelAnimation()
                    }
                    lastValueOfFlingRef.element += delta
                }
            }

            2 -> {
                val state = firstArg as AnchoredDraggableState<*>
                val previousAnchorsOffset = secondArg as MutableFloatState
                val dp = floatArg
                (p1 as Density).run {
                    val offset = state.offset
                    // A NaN offset or a non-positive previous anchors offset yields a y of
                    // Int.MAX_VALUE.
                    if (offset.isNaN() || previousAnchorsOffset.floatValue <= 0f) {
                        IntOffset(0, Int.MAX_VALUE)
                    } else {
                        val coerced = offset.coerceAtLeast(0f)
                        // Dp 56 at density 2 is 112 px: an offset of 40 gives 72, and an offset of
                        // 200 gives -88, which is clamped to 0.
                        val padding = (Dp(dp).toPx() - coerced).roundToInt()
                        IntOffset(0, padding.coerceAtLeast(0))
                    }
                }
            }

            3 -> {
                val sheetState = firstArg as ModalBottomSheetState
                val contentSize = secondArg as IntSize
                val dp = floatArg
                (p1 as DraggableAnchorsConfig<ModalBottomSheetValue>).run {
                    // floatArg is both the Hidden position and the full height: 1000 with content
                    // 800 gives Hidden 1000, HalfExpanded 500 and Expanded 200.
                    ModalBottomSheetValue.Hidden at dp
                    val halfHeight = dp / 2f
                    // Content of 300 out of 1000 is not taller than half, so no HalfExpanded
                    // anchor is added.
                    if (!sheetState.isSkipHalfExpanded && contentSize.height > halfHeight) {
                        ModalBottomSheetValue.HalfExpanded at halfHeight
                    }
                    // A height of 0 sets no Expanded anchor; content taller than floatArg, such as
                    // 1200 of 1000, puts Expanded at 0.
                    if (contentSize.height != 0) {
                        ModalBottomSheetValue.Expanded at maxOf(0.0f, dp - contentSize.height)
                    }
                    Unit
                }
            }

            4 -> {
                val contentSize = firstArg as IntSize
                val sheetState = secondArg as SheetState
                val dp = floatArg
                (p1 as androidx.compose.material3.internal.DraggableAnchorsConfig<SheetValue>).run {
                    SheetValue.Hidden at dp
                    // Same anchors as the branch above; only the order of the checks differs.
                    if (contentSize.height > dp / 2.0f && !sheetState.skipPartiallyExpanded) {
                        SheetValue.PartiallyExpanded at dp / 2.0f
                    }
                    if (contentSize.height != 0) {
                        SheetValue.Expanded at maxOf(0.0f, dp - contentSize.height)
                    }
                    Unit
                }
            }

            5 -> {
                val placeable = firstArg as Placeable
                val verticalOffset = secondArg as MeasureScope
                val dp = floatArg
                (p1 as Placeable.PlacementScope).run {
                    // place ignores layout direction, unlike placeRelative; x is floatArg taken as
                    // dp and rounded to pixels with the MeasureScope density.
                    placeable.place(with(verticalOffset) { Dp(dp).roundToPx() }, 0)
                    Unit
                }
            }

            6 -> {
                val placeable = firstArg as Placeable
                val animationSpec = secondArg as InteractionHolder
                val fallbackOffset = floatArg
                (p1 as Placeable.PlacementScope).run {
                    val animatable = animationSpec.animatable
                    // Falls back to floatArg when there is no animatable; toInt truncates toward
                    // zero, so 12.9 gives 12 and -3.7 gives -3.
                    val xOffset = if (animatable != null) (
                        animatable.value as Number
                        ).toFloat().toInt() else fallbackOffset.toInt()
                    placeable.placeRelative(xOffset, 0)
                    Unit
                }
            }

            else -> {
                val state = firstArg as UpdatableAnimationState
                val onFrame = secondArg as Function1<Float, Unit>
                val frameTimeNanos = p1 as Long
                // While b is Long.MIN_VALUE, this frame becomes the start, so its elapsed time is
                // 0.
                if (state.b == Long.MIN_VALUE) {
                    state.b = frameTimeNanos
                }
                // Built from e before e is replaced, so both calls below use the previous frame's
                // value.
                val currentVector = AnimationVector1D(state.e)
                // mViewPortWidth is the play time. With floatArg 0 it is the duration from a,
                // which avoids a zero divisor. Otherwise it is the time since the last frame
                // divided by floatArg, e.g. 16_000_000 ns over 2 is 8_000_000.
                val mViewPortWidth = if (floatArg == 0.0f) {
                    state.a.getDurationNanos(AnimationVector1D(state.e), UpdatableAnimationState.f, state.c)
                } else {
                    ((frameTimeNanos - state.b) / floatArg).roundToLong()
                }
                val vectorContainer = state.a.getValueFromNanos(
                    mViewPortWidth, currentVector, UpdatableAnimationState.f, state.c,
                ) as AnimationVector1D
                val newValue = vectorContainer.value
                // Assigned after both calls, so value and velocity are both computed from the same
                // old c.
                state.c = state.a.getVelocityFromNanos(
                    mViewPortWidth, currentVector, UpdatableAnimationState.f, state.c,
                ) as AnimationVector1D
                // b moves to this frame, so each play time covers only the step since the previous
                // frame.
                state.b = frameTimeNanos
                val previousValue = state.e
                state.e = newValue
                // Passes the drop from old to new: going from 100 to 80 passes 20, and a rise
                // passes a negative number.
                onFrame.invoke(previousValue - newValue)
                Unit
            }
        }
    }
}
