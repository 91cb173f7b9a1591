/*
 * Chooses the float animation spec for a scale effect while a Compose enter or exit transition
 * runs: entering uses the enter transition's scale spec, and exiting uses the exit transition's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.b
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

class ScaleAnimationSpecSelector(
    private val enterTransition: EnterTransition,
    private val exitTransition: ExitTransition,
) : kotlin.jvm.functions.Function1<Transition.Segment<EnterExitState>, FiniteAnimationSpec<Float>?> {
    override fun invoke(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<Float>? = with(segment) {
        when {
            // isTransitioningTo compares the segment's initial and target states, so only PreEnter
            // to Visible and Visible to PostExit pick a configured spec; any other segment, or a
            // missing scale, returns b.
            EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible -> {
                enterTransition
                    .data.scale
                    ?.animationSpec ?: b
            }
            EnterExitState.Visible isTransitioningTo EnterExitState.PostExit -> {
                exitTransition
                    .data.scale
                    ?.animationSpec ?: b
            }
            else -> b
        }
    }
}
