/*
 * Draws a translucent black layer over its content to follow the latest interactions from
 * interactionSource: darker while pressed, lighter while focused or hovered. Collection starts on
 * attach, and each interaction triggers a redraw.
 */
package com

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

class PressOverlayNode(
    private val interactionSource: InteractionSource,
) : Modifier.Node(), DrawModifierNode {

    /**
     * The collector sets these flags and draw reads them; each flag holds the state from the last
     * matching interaction.
     */
    private var pressed = false
    private var focused = false
    private var hovered = false

    override fun onAttach() {
        coroutineScope.launch {
            // The collector runs in the node's coroutineScope, which is cancelled when the node
            // detaches, so no separate stop step is needed.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> pressed = true
                    is PressInteraction.Release,
                    is PressInteraction.Cancel -> pressed = false
                    is FocusInteraction.Focus -> focused = true
                    is FocusInteraction.Unfocus -> focused = false
                    is HoverInteraction.Enter -> hovered = true
                    is HoverInteraction.Exit -> hovered = false
                }
                // Redraws after every interaction, even one that matched no branch.
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // Press takes priority over focus and hover, so a pressed, focused node gets only the 0.3
        // alpha layer, not two layers stacked.
        when {
            pressed -> drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
            focused || hovered -> drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
