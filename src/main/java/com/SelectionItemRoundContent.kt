/*
 * Draws a round, clickable selection item. It is a Box sized to size in dp, clipped to a circle,
 * with a ripple and the given interaction source. Inside it a full-size Canvas is painted by a
 * CanvasDrawLambda built from color. The click action is a DebouncedClick built from enabled and
 * onClick. Both lambdas are remembered and are rebuilt only when their keys change.
 */
@file:Suppress("UNCHECKED_CAST")

package com

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class SelectionItemRoundContent(
    val size: Float,
    val interactionSource: MutableInteractionSource?,
    val onClick: Function1<*, *>,
    val enabled: Boolean,
    val color: Long
) {

    @Composable
    operator fun invoke() {
        val onClick = this.onClick
        val enabled = this.enabled
        val clickAction = remember(onClick, enabled) { DebouncedClick(9, enabled, onClick) } as () -> Unit
        Box(
            modifier = Modifier
                .size(Dp(size))
                .clip(CircleShape)
                .clickable(interactionSource = interactionSource, indication = ripple(), onClick = clickAction),
            contentAlignment = Alignment.Center
        ) {
            val color = this@SelectionItemRoundContent.color
            // color is a packed Long and is passed to CanvasDrawLambda unchanged; only a new color
            // value builds a new draw lambda.
            val onDraw = remember(color) { CanvasDrawLambda(color, 8) } as DrawScope.() -> Unit
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = onDraw)
        }
    }
}
