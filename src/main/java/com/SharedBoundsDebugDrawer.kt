/*
 * Draws a shared-bounds element's content, then overlays debug visuals chosen by the state of its
 * shared element. It is used as a DrawScope lambda and always draws the content first, so the
 * outlines render on top. It draws nothing extra when the entry is disabled. Otherwise it picks
 * one of four helper drawings: inactive transition, multiple matches, a matched local target, or
 * an unmatched element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.LookaheadAnimationVisualDebugConfig
import androidx.compose.animation.SharedBoundsNode
import androidx.compose.animation.TargetData
import androidx.compose.animation.targetBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class SharedBoundsDebugDrawer(
    val drawScope: ContentDrawScope,
    val sharedBoundsNode: SharedBoundsNode,
    val debugConfig: LookaheadAnimationVisualDebugConfig,
    val strokeWidth: Float,
    val targetData: TargetData?,
    val targetRect: Rect?,
    val color: Long
) : Function1<DrawScope, Unit> {

    override fun invoke(drawscope2: DrawScope): Unit {

        // The content is drawn before any check, so it appears even when no debug visual follows.
        this.drawScope.drawContent()

        if (sharedBoundsNode.sharedElementEntry.isEnabled) {

            // The !! throws NullPointerException if u is null while the entry is enabled.
            val lookaheadAnimationVisualDebugHelper = sharedBoundsNode.u!!

            // The branches are tested in order: no active transition, then an active bounds
            // transform, and anything else is treated as unmatched.
            if (!sharedBoundsNode.sharedElement.scope.isTransitionActive) {

                lookaheadAnimationVisualDebugHelper.drawInactiveVisualizations(
                    this.drawScope,
                    this.color,
                    debugConfig.isShowKeyLabelEnabled,
                    this.strokeWidth,
                    sharedBoundsNode.sharedElement.key,
                    sharedBoundsNode.t
                )

            } else if (sharedBoundsNode.sharedElement.boundsTransformIsActive) {

                // More than two enabled entries counts as multiple matches. The count passed on is
                // size minus one, so three entries report 2.
                if (sharedBoundsNode.sharedElement.enabledEntries.size > 2) {

                    lookaheadAnimationVisualDebugHelper.drawMultipleMatchesElement(
                        this.drawScope,
                        debugConfig.multipleMatchesColor,
                        debugConfig.isShowKeyLabelEnabled,
                        sharedBoundsNode.sharedElement.key,
                        sharedBoundsNode.sharedElement.enabledEntries.size - 1,
                        sharedBoundsNode.t!!,
                        strokeWidth * 3
                    )

                } else {
                    // If either target value is missing during a single-match transform, nothing
                    // beyond the content is drawn.
                    if (targetData != null && targetRect != null) {
                        // The center comes from the lambda's own DrawScope argument, while the
                        // drawing itself goes to the captured ContentDrawScope.
                        lookaheadAnimationVisualDebugHelper.drawLocalVisualizations(
                            this.drawScope,
                            this.color,
                            targetData.targetBounds.topLeft,
                            targetData.size,
                            this.targetRect,
                            drawscope2.center,
                            debugConfig.isShowKeyLabelEnabled,
                            this.strokeWidth,
                            sharedBoundsNode.sharedElement.key,
                            sharedBoundsNode.t
                        )
                    }
                }

            } else {

                // This uses the configured unmatched colour and the plain stroke width, while the
                // multiple-match case triples the stroke width.
                lookaheadAnimationVisualDebugHelper.drawUnmatchedElement(
                    this.drawScope,
                    debugConfig.unmatchedElementColor,
                    debugConfig.isShowKeyLabelEnabled,
                    sharedBoundsNode.sharedElement.key,
                    sharedBoundsNode.t!!,
                    strokeWidth
                )
            }
        }

        return Unit
    }
}
