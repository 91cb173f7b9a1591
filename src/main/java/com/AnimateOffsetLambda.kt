/*
 * Animates an Offset from zero to a packed target with the given spec inside a 2D scroll scope.
 * Each animated frame goes to an OffsetScrollLambda that shares lastValue and the scope.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class AnimateOffsetLambda(
    val target: Long,
    val spec: AnimationSpec<Offset>,
    val lastValue: Ref.LongRef
) : suspend (Scroll2DScope) -> Unit {
    /**
     * Suspends until the animation finishes or is cancelled.
     */
    override suspend fun invoke(scope: Scroll2DScope) {
        animate(
            typeConverter = Offset.VectorConverter,
            initialValue = Offset.Zero,
            targetValue = Offset(target),
            animationSpec = spec,
            block = OffsetScrollLambda(lastValue, scope, 19),
        )
    }
}
