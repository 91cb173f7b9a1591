/*
 * Re-enters a ripple animation: invokeSuspend saves the result, sets the sign bit of label while
 * keeping its lower bits, and calls animate again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material.ripple.RippleAnimation

class RippleAnimationContinuation(
    val rippleAnimation: RippleAnimation,
) {
    var result: Any? = null
    var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return rippleAnimation.animate()
    }
}
