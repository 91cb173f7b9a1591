/*
 * Picks the veil color for each visibility state from the owner's enter and exit transitions, and
 * falls back to transparent when the transition in question defines no veil.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.graphics.Color

// Maps each enter/exit state to the veil color taken from the enter or exit transition.
class VeilColorMapper(val owner: VeilDrawModifierNode) : (EnterExitState) -> Color {
    override fun invoke(state: EnterExitState): Color {
        return when (state) {
            EnterExitState.PreEnter -> owner.enterTransition.data.veil?.initialColor ?: Color.Transparent
            EnterExitState.PostExit -> owner.exitTransition.data.veil?.targetColor ?: Color.Transparent
            // When Visible, the enter veil's target color is used first, then the exit veil's
            // starting color, so both transitions meet at the same color.
            EnterExitState.Visible -> owner.enterTransition.data.veil?.targetColor
                ?: owner.exitTransition.data.veil?.initialColor
                ?: Color.Transparent
        }
    }
}
