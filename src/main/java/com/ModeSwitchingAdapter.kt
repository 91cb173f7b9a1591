/*
 * Implements many single-method callbacks in one class and picks behavior by the mode given at
 * construction: inset sides, easing curves, rectangle tests and transition events branch on it,
 * and unmatched values fall to each method's else branch. The remaining callbacks ignore mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.text.Editable
import android.view.View

import androidx.arch.core.util.Function
import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.RingBuffer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHeightCalculator
import androidx.compose.foundation.layout.WindowInsetsWidthCalculator
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.test.utils.VideoFrameProcessorTestRunner
import androidx.transition.Transition
import androidx.transition.o
import androidx.work.impl.model.WorkSpec

import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.fortersdk.Y2
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.TextInputLayout

import timber.log.Timber

public class ModeSwitchingAdapter(public val mode: Int) : OnFailureListener, TextInclusionStrategy, TextInputLayout.LengthCounter, OnApplyWindowInsetsListener, Interpolator, o, TransportScheduleCallback, VideoFrameProcessorTestRunner.OnOutputFrameAvailableForRenderingListener, VideoFrameProcessorTestRunner.OnVideoFrameProcessingEndedListener, WindowInsetsWidthCalculator, WindowInsetsHeightCalculator, Function<Any?, Any?>, SDKLogger.ErrorHandler, RingBuffer.OnRemoveCallback<Any?> {
    /**
     * Width side: mode 22 returns the start-side inset (left in Ltr, right in Rtl); every other
     * mode returns the end-side inset (right in Ltr, left in Rtl).
     */
    public override fun calculate(windowInsets: WindowInsets, layoutDirection: LayoutDirection, density: Density): Int = when (mode) {
        22 -> if (layoutDirection == LayoutDirection.Ltr) windowInsets.getLeft(density, layoutDirection) else windowInsets.getRight(density, layoutDirection)
        else -> if (layoutDirection == LayoutDirection.Rtl) windowInsets.getLeft(density, layoutDirection) else windowInsets.getRight(density, layoutDirection)
    }

    /**
     * Height side: mode 24 takes the top inset, any other mode the bottom.
     */
    public override fun calculate(windowInsets: WindowInsets, density: Density): Int = when (mode) {
        24 -> windowInsets.getTop(density)
        else -> windowInsets.getBottom(density)
    }

    /**
     * Modes 13 and 14 pass the result flag to start and end; 15 cancels, 16 pauses, and any other
     * mode resumes.
     */
    public override fun a(callback: Transition.TransitionListener, t: Transition, result: Boolean) = when (mode) {
        13 -> callback.onTransitionStart(t, result)
        14 -> callback.onTransitionEnd(t, result)
        15 -> callback.onTransitionCancel(t)
        16 -> callback.onTransitionPause(t)
        else -> callback.onTransitionResume(t)
    }

    /**
     * Throws ClassCastException unless the argument is a List.
     */
    public override fun apply(accountIds: Any?): Any? = WorkSpec.a(accountIds as List<*>)

    /**
     * A null editable counts as length 0.
     */
    public override fun countLength(editable: Editable?): Int = editable?.length ?: 0

    /**
     * Modes 6 to 11 pick a named easing curve and other modes use the spline curve; the input is
     * widened to Double and the result narrowed back to Float.
     */
    public override fun getInterpolation(value: Float): Float = (when (mode) {
        6 -> Easing.getInterpolator("standard").get(value.toDouble())
        7 -> Easing.getInterpolator("accelerate").get(value.toDouble())
        8 -> Easing.getInterpolator("decelerate").get(value.toDouble())
        9 -> Easing.getInterpolator("linear").get(value.toDouble())
        10 -> Easing.getInterpolator("anticipate").get(value.toDouble())
        11 -> Easing.getInterpolator("overshoot").get(value.toDouble())
        else -> Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(value.toDouble())
    }).toFloat()

    public override fun handleError(throwable: Throwable) {
        Y2.a(throwable)
    }

    /**
     * Mode 1 accepts any overlap, mode 2 needs r wholly inside a non-empty result, and other modes
     * only need the center of r inside result.
     */
    public override fun isIncluded(r: Rect, result: Rect): Boolean = when (mode) {
        1 -> r.overlaps(result)
        // Example for mode 2: r (2,2)-(4,4) inside result (0,0)-(10,10) passes, but an empty
        // result always fails.
        2 -> !result.isEmpty && r.left >= result.left && r.right <= result.right && r.top >= result.top && r.bottom <= result.bottom
        else -> result.contains(r.center)
    }

    /**
     * Pads the view by the combined system bar and display cutout insets and returns CONSUMED, so
     * views below receive consumed insets instead of applying them again.
     */
    public override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout(),
        )
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    public override fun onEnded() = Unit

    public override fun onFailure(e: Exception) {
        Timber.e(e)
    }

    public override fun onFrameAvailableForRendering(presentationTimeUs: Long) = Unit

    /**
     * Closes each image as the ring buffer removes it; any item that is not an ImageProxy throws
     * ClassCastException.
     */
    public override fun onRemove(item: Any?) {
        (item as ImageProxy).close()
    }

    public override fun onSchedule(e: Exception?) = Unit
}
