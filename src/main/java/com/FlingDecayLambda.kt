/*
 * Scrolls by each frame of a decay animation started at the given velocity and returns the
 * velocity left when it ends or is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

import java.util.concurrent.CancellationException

import kotlin.math.abs

suspend fun FlingDecayLambda(flingDecayiInvoke: Float, decayAnimation: DefaultFlingBehavior, scrollingLogic1: ScrollScope): Float {
    // At magnitude 1 or below no animation runs and the velocity comes back unchanged.
    if (abs(flingDecayiInvoke) > 1f) {
        var velocityLeft = flingDecayiInvoke
        var lastValue = 0f
        val anim = AnimationState(initialValue = 0f, initialVelocity = flingDecayiInvoke)
        try {
            anim.animateDecay(decayAnimation.a) {
                val delta = value - lastValue
                val consumed = scrollingLogic1.scrollBy(delta)
                lastValue = value
                velocityLeft = this.velocity
                // More than 0.5 unconsumed means scrolling stalled, e.g. delta 10 with 9 consumed,
                // so the decay stops.
                if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
            }
        } catch (exception: CancellationException) {
            velocityLeft = anim.velocity
        }
        return velocityLeft
    } else {
        return flingDecayiInvoke
    }
}
