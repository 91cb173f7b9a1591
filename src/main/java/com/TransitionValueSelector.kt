/*
 * Maps an enter/exit state to a target animation value: mode 0 gives alpha from the fade parts of
 * the enter and exit transitions, and other modes give scale from their scale parts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

class TransitionValueSelector(
    val enter: EnterTransition,
    val exit: ExitTransition,
    val mode: Int,
) : Function1<EnterExitState, Float> {

    override fun invoke(targetState: EnterExitState): Float = when (mode) {
        0 -> when (targetState) {
            EnterExitState.Visible -> 1f
            // With no fade in the enter transition, the pre-enter alpha is 1, so the content
            // starts fully visible.
            EnterExitState.PreEnter -> enter.data.fade?.alpha ?: 1f
            EnterExitState.PostExit -> exit.data.fade?.alpha ?: 1f
        }
        else -> when (targetState) {
            EnterExitState.Visible -> 1f
            // With no scale part, 1 is used, so the content keeps its full size before entering.
            EnterExitState.PreEnter -> enter.data.scale?.scale ?: 1f
            EnterExitState.PostExit -> exit.data.scale?.scale ?: 1f
        }
    }
}
