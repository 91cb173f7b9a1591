/*
 * Animates inside a transform scope from the value currently held in valueRef toward spec, with
 * converter as the animation spec. Each frame goes to a WriteOrTransformFunction that shares the
 * same ref, scope and target.
 */
package com

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.TransformableStateKt
import kotlin.jvm.internal.Ref

internal class TransformableAnimationLauncher(
    private val valueRef: Ref.ObjectRef<Any?>,
    private val spec: TransformableStateLogger,
    private val converter: CombinedAnimationSpec,
    private val target: Long,
) {
    suspend fun invoke(transformScope: TransformScope) {
        // The start value is read from valueRef at this moment, so later writes to the ref don't
        // change where the animation starts.
        val state = AnimationState(
            VectorConverter.Instance,
            valueRef.element,
            TransformableStateKt.a,
        )
        state.animateTo(
            targetValue = spec,
            animationSpec = converter,
            block = WriteOrTransformFunction(valueRef, transformScope, target, 1),
        )
    }
}
