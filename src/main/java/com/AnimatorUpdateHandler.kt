/*
 * Serves as one animator update listener for two unrelated animations, chosen by the constructor
 * used. Mode 0 drives a circular progress drawable from a Float value. Mode 1 animates a layout
 * height from an Int value. onAnimationUpdate casts data and target to the types matching the
 * mode.
 */
package com

import android.animation.ValueAnimator
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.tapadoo.alerter.SwipeDismissTouchListener

class AnimatorUpdateHandler : ValueAnimator.AnimatorUpdateListener {
    val mode: Int
    val data: Any
    val target: Any

    constructor(data: SwipeDismissTouchListener, target: ViewGroup.LayoutParams) {
        mode = 1
        this.data = data
        this.target = target
    }

    constructor(target: CircularProgressDrawable, data: ProgressDrawableState) {
        mode = 0
        this.target = target
        this.data = data
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Any mode other than 0 takes the height branch. The animator must emit a Float for mode 0
        // and an Int for mode 1, or the casts throw ClassCastException.
        when (mode) {
            0 -> {
                val floatValue: Float = valueAnimator.animatedValue as Float
                val drawable = target as CircularProgressDrawable
                val state = data as ProgressDrawableState
                CircularProgressDrawable.c(floatValue, state)
                drawable.a(floatValue, state, false)
                drawable.invalidateSelf()
            }

            else -> {
                val layoutParams = target as ViewGroup.LayoutParams
                // The same params object is changed in place and then set on the view again, so
                // the view is laid out with the new height.
                layoutParams.height = valueAnimator.animatedValue as Int
                (data as SwipeDismissTouchListener).k.setLayoutParams(layoutParams)
            }
        }
    }
}
