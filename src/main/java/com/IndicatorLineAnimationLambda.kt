/*
 * Runs one of three jobs for an indicator line node, chosen by mode: animate a color toward a
 * target, animate a Dp toward a target, or call trackFocusState. Both animations use the node's q
 * flag. When q is true, the spec comes from the theme's motion scheme. When q is false, snap() is
 * used, so the value jumps straight to its target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/** Coroutine body for [IndicatorLineNode]: mode 0 animates the color, mode 1 the width, others track focus. */
class IndicatorLineAnimationLambda(val indicatorNode: IndicatorLineNode, val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // When the node's y is null, mode 0 does nothing at all.
                val value = indicatorNode.y
                if (value != null) {
                    // The target color depends on q, r and v, passed to indicatorColor in that
                    // order.
                    val color: Color = indicatorNode.colors.indicatorColor(indicatorNode.q, indicatorNode.r, indicatorNode.v)
                    val animationSpec: FiniteAnimationSpec<Color>
                    if (indicatorNode.q) {
                        animationSpec = indicatorNode.currentValueOf(MaterialTheme.LocalMotionScheme)
                            .fromToken(MotionSchemeKeyTokens.FastEffects)
                    } else {
                        animationSpec = snap()
                    }
                    value.animateTo(color, animationSpec)
                }
            }
            1 -> {
                val dp: Dp
                val animatable2 = indicatorNode.A
                // The target is t only when v and q are both true. Any other combination uses u;
                // for example, v true and q false gives u.
                if (indicatorNode.v && indicatorNode.q) {
                    dp = indicatorNode.t
                } else {
                    dp = indicatorNode.u
                }
                val animationSpec2: FiniteAnimationSpec<Dp>
                // Uses the FastSpatial token for this size change, while the color branch uses
                // FastEffects.
                if (indicatorNode.q) {
                    animationSpec2 = indicatorNode.currentValueOf(MaterialTheme.LocalMotionScheme)
                        .fromToken(MotionSchemeKeyTokens.FastSpatial)
                } else {
                    animationSpec2 = snap()
                }
                animatable2.animateTo(dp, animationSpec2)
            }
            // Mode 2 and every other mode make the same call, so only modes 0 and 1 animate.
            2 -> {
                indicatorNode.trackFocusState()
            }
            else -> {
                indicatorNode.trackFocusState()
            }
        }
    }
}
