/*
 * Chooses the animation spec for size changes during an enter/exit transition: entering segments
 * use the owner's enter changeSize spec, exiting segments use the exit one, and any other segment
 * falls back to EnterExitTransitionKt.e.
 */
package com

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

class ChangeSizeSpecProvider(private val owner: ChangeSizeOwner) : (Transition.Segment<EnterExitState>) -> FiniteAnimationSpec<*> {
    override fun invoke(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<*> {
        // isTransitioningTo checks both the initial and target state, so a reversed segment such
        // as Visible to PreEnter takes the fallback branch.
        val spec: FiniteAnimationSpec<*>? = if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
            owner.enter.data.changeSize?.animationSpec
        } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
            owner.exit.data.changeSize?.animationSpec
        } else {
            EnterExitTransitionKt.e
        }
        // When the chosen transition has no changeSize, the safe call yields null and the same
        // fallback is returned.
        return spec ?: EnterExitTransitionKt.e
    }
}
