/*
 * Modifier node that draws a shared transition scope's overlay on top of its content and measures
 * its child unchanged. On attach, it starts observing the scope's animating block and gives the
 * scope a callback that redraws this node. When the observed reads change, it refreshes whether
 * the transition is active and observes again. With lookahead debugging on, a debug overlay is
 * drawn before the overlay content and global visualizations after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.LocalLookaheadAnimationVisualDebugConfig
import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.animation.isLookaheadAnimationVisualDebuggingEnabled
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Constraints

internal class SharedTransitionOverlayNode : Modifier.Node(), LayoutModifierNode, ObserverModifierNode,
    DrawModifierNode, CompositionLocalConsumerModifierNode {

    /**
     * Must be set before the node attaches, because onAttach reads it; an unset value throws.
     */
    lateinit var sharedTransitionScope: SharedTransitionScopeImpl

    override fun ContentDrawScope.draw() {
        drawContent()
        // Debug drawing needs the global flag, the composition-local config and an active
        // transition.
        if (isLookaheadAnimationVisualDebuggingEnabled) {
            val config = currentValueOf(LocalLookaheadAnimationVisualDebugConfig)
            if (config.isEnabled && sharedTransitionScope.isTransitionActive) {
                // The helper must be present whenever debugging is enabled and the transition is
                // active; a null throws.
                val helper = sharedTransitionScope.lookaheadAnimationVisualDebugHelper!!
                helper.drawOverlay(this, config.overlayColor)
            }
            sharedTransitionScope.drawInOverlay(this)
            if (config.isEnabled && sharedTransitionScope.isTransitionActive) {
                val helper = sharedTransitionScope.lookaheadAnimationVisualDebugHelper!!
                helper.drawGlobalVisualizations(this)
            }
            return
        }
        sharedTransitionScope.drawInOverlay(this)
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Width and height are passed through, and the child sits at the origin.
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun onAttach() {
        super.onAttach()
        // observeReads runs the block now and records its state reads, so onObservedReadsChanged
        // fires when any of them changes.
        observeReads(sharedTransitionScope.observeAnimatingBlock)
        // The scope can call this to redraw the overlay. onDetach clears it so the detached node
        // is no longer invalidated.
        sharedTransitionScope.invalidateOverlay = { invalidateDraw() }
    }

    override fun onDetach() {
        sharedTransitionScope.invalidateOverlay = null
    }

    override fun onObservedReadsChanged() {
        sharedTransitionScope.updateTransitionActiveness()
        // Observing again records the reads made this time, which may differ after the update.
        observeReads(sharedTransitionScope.observeAnimatingBlock)
    }
}
