/*
 * Drives a Dp elevation animation from interaction events, mapping press, hover enter and focus to
 * their own elevations and anything else to the default. animateToInteraction records the new
 * interaction as current before animating. It records it as previous once the animation ends or is
 * cancelled, so animateElevation receives both the interaction being left and the one being
 * entered. snapToInteraction jumps straight to the elevation of the latest current interaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ElevationAnimator(
    var defaultElevation: Float,
    var pressedElevation: Float,
    var hoveredElevation: Float,
    var focusedElevation: Float,
) {
    /**
     * Starts at the default elevation. Both moves compare against targetValue first, so a call
     * aiming at the value already targeted does not animate or snap.
     */
    val elevationValue = Animatable(defaultElevation.dp, Dp.VectorConverter)

    var previousInteraction: Interaction? = null
    var currentInteraction: Interaction? = null

    /**
     * Animates the elevation to the one for the given [Interaction].
     */
    suspend fun animateToInteraction(interaction: Interaction) {
        // A release, hover exit, unfocus or any other interaction maps to defaultElevation. For
        // example, Press followed by Release moves from pressedElevation back to the default.
        val elevation =
            when (interaction) {
                is PressInteraction.Press -> pressedElevation
                is HoverInteraction.Enter -> hoveredElevation
                is FocusInteraction.Focus -> focusedElevation
                else -> defaultElevation
            }

        // Update the current interaction
        currentInteraction = interaction

        try {
            if (elevationValue.targetValue != elevation.dp) {
                elevationValue.animateElevation(
                    elevation.dp,
                    previousInteraction,
                    interaction,
                )
            }
        } finally {
            // Update the previous interaction after the animation is complete or cancelled
            previousInteraction = interaction
        }
    }

    /**
     * Snaps the current elevation to the elevation for the current [Interaction].
     */
    suspend fun snapToInteraction() {
        val elevation =
            when (currentInteraction) {
                is PressInteraction.Press -> pressedElevation
                is HoverInteraction.Enter -> hoveredElevation
                is FocusInteraction.Focus -> focusedElevation
                else -> defaultElevation
            }

        // previousInteraction is updated only when a snap actually changes the target.
        if (elevationValue.targetValue != elevation.dp) {
            try {
                elevationValue.snapTo(elevation.dp)
            } finally {
                previousInteraction = currentInteraction
            }
        }
    }
}
