/*
 * Compose draw node that paints a veil color over its content while an enter or exit transition
 * runs. Each draw first draws the content, then samples the deferred color animation through spec
 * and color-mapping helpers bound to this node. It skips the veil entirely when the sampled color
 * is fully transparent. All three lateinit fields must be set before the first draw, or it throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Transition
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize

// Draws an animated veil color over the content during enter/exit transitions.
class VeilDrawModifierNode : Modifier.Node(), DrawModifierNode {

    lateinit var enterTransition: EnterTransition
    lateinit var exitTransition: ExitTransition
    lateinit var colorAnimation: Transition<EnterExitState>.DeferredAnimation<Color, AnimationVector4D>

    override fun ContentDrawScope.draw() {
        drawContent()
        val color = colorAnimation.animate(
            VeilAnimationSpecProvider(this@VeilDrawModifierNode),
            VeilColorMapper(this@VeilDrawModifierNode),
        )
        if (color.value.alpha == 0f) {
            return
        }
        // The enter transition's veil takes precedence over the exit transition's.
        val veilData = enterTransition.data.veil ?: exitTransition.data.veil
        if (veilData != null && veilData.matchParentSize) {
            // Cover the whole parent: draw from the parent's origin with the parent's size.
            val layoutCoordinates = requireLayoutCoordinates()
            val parentSize = layoutCoordinates.parentLayoutCoordinates?.size?.toSize() ?: Size.Zero
            // Negating the node's position in its parent moves the rectangle's origin to the
            // parent's top-left; for example, at position (10, 20) the veil starts at (-10, -20).
            val offset = -layoutCoordinates.positionInParent()
            drawRect(color.value, offset, parentSize)
        } else {
            // Otherwise the veil covers only this node's own bounds.
            drawRect(color.value)
        }
    }
}
