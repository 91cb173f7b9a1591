/*
 * Runs a ripple animation and then removes its press from the owner's pressInteractions. The
 * finally block makes the removal happen even if the animation throws or is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAnimation

class RippleAnimationLambda(
    private val animation: RippleAnimation,
    private val owner: RippleOwner,
    private val press: PressInteraction.Press
) {
    suspend operator fun invoke() {
        try {
            animation.animate()
        } finally {
            owner.pressInteractions.remove(press)
        }
    }
}
