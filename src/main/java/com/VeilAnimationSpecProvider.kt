/*
 * Maps each enter or exit transition segment to a color animation spec taken from the node's veil
 * settings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.c
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.ui.graphics.Color

class VeilAnimationSpecProvider(
    val node: VeilDrawModifierNode
) : (Transition.Segment<EnterExitState>) -> FiniteAnimationSpec<Color> {
    override fun invoke(
        segment: Transition.Segment<EnterExitState>
    ): FiniteAnimationSpec<Color> =
        when {
            segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible) ->
                node.enterTransition.data.veil?.animationSpec ?: c

            segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit) ->
                node.exitTransition.data.veil?.animationSpec ?: c

            else -> c
        }
}
