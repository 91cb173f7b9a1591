/*
 * Supplies one fixed animation spec to a transition and returns it for every segment, whichever
 * states that segment moves between.
 */
package com

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable

class CrossfadeSpecLambda(
    @JvmField val spec: FiniteAnimationSpec<Float>
) {
    @Composable
    operator fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Float> = spec
}
