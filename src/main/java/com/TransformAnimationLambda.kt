/*
 * Runs a float animation inside a transform gesture scope, starting from the value currently held
 * in valueRef and heading to target with the given spec. Each frame is handled by a
 * TransformAnimationStep built from valueRef, the scope, startTime and selector 1.
 */
package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope

import kotlin.jvm.internal.Ref

/** Animates the value held in [valueRef] from its current value to [target] inside a transform scope. */
class TransformAnimationLambda(
    @JvmField val valueRef: Ref.FloatRef,
    @JvmField val target: Float,
    @JvmField val animationSpec: AnimationSpec<Float>,
    @JvmField val startTime: Long
) : suspend (TransformScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: TransformScope) {
        // The state starts at valueRef.element when invoke runs, not when the object is
        // constructed.
        val state = AnimationState(valueRef.element)
        state.animateTo(
            target,
            animationSpec,
            block = TransformAnimationStep(valueRef, scope, startTime, 1)
                as AnimationScope<Float, AnimationVector1D>.() -> Unit
        )
    }
}
