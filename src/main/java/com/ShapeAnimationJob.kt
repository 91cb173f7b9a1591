/*
 * Animates four corners of an AnimatedShapeState toward the matching corners of a target
 * CornerBasedShape, reaching internal Material3 members through the suppressions. Each corner size
 * is turned into pixels using the state's current size and density, and every corner uses the
 * state's shared spec. Each method suspends until its animation finishes or is cancelled. To move
 * corners together, the methods must run in separate coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.internal.AnimatedShapeState

class ShapeAnimationJob(
    private val shapeState: AnimatedShapeState,
    private val shape: CornerBasedShape,
) {
    /**
     * toPx resolves relative corner sizes against the current size. For example, a 50 percent
     * corner on a 100 by 40 px size targets 20 px, half the shorter side. When the corner's state
     * field is null, the method does nothing.
     */
    suspend fun animateTopStart() {
        shapeState.e?.animateTo(
            targetValue = shape.topStart.toPx(shapeState.size, shapeState.density),
            animationSpec = shapeState.spec,
        )
    }

    suspend fun animateTopEnd() {
        shapeState.f?.animateTo(
            targetValue = shape.topEnd.toPx(shapeState.size, shapeState.density),
            animationSpec = shapeState.spec,
        )
    }

    suspend fun animateBottomStart() {
        shapeState.g?.animateTo(
            targetValue = shape.bottomStart.toPx(shapeState.size, shapeState.density),
            animationSpec = shapeState.spec,
        )
    }

    suspend fun animateBottomEnd() {
        shapeState.h?.animateTo(
            targetValue = shape.bottomEnd.toPx(shapeState.size, shapeState.density),
            animationSpec = shapeState.spec,
        )
    }
}
