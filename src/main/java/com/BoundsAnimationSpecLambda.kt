/*
 * Wraps a BoundsAnimation as a function that ignores the transition segment it gets and returns
 * the animation's animationSpec as read on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.BoundsAnimation
import androidx.compose.animation.core.Transition

internal class BoundsAnimationSpecLambda(
    private val animation: BoundsAnimation,
) : (Transition.Segment<*>?) -> Any? {
    override fun invoke(segment: Transition.Segment<*>?) = animation.animationSpec
}
