/*
 * One function object that runs one of four behaviours, picked by type, each casting the stored
 * target and the input to what that branch needs. Type 0 sets alpha, shape and clipping on a
 * graphics layer. Type 1 copies a keyline list into a scope with sizes reduced. Type 2 draws
 * content, then a bottom border line. Any other type drives a transition frame. A wrong cast
 * throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

class DispatchingLambda4(
    val value: Float,
    val target: Any,
    val type: Int,
) : Function1<Any, Any> {
    /**
     * Builds the same object with the first two arguments swapped.
     */
    constructor(target: Any, value: Float, type: Int) : this(value, target, type)

    override fun invoke(input: Any): Any = when (type) {
        0 -> { target as Shape
            input as GraphicsLayerScope
            input.apply {
                alpha = value
                shape = target
                clip = true
            }
            Unit
        }
        1 -> { target as KeylineList
            input as KeylineListScope
            repeat(target.size) { index ->
                target[index].run {
                    // Example: a keyline of size 100 with value -12 is added as 88, keeping its
                    // anchor flag.
                    input.add(this.size - abs(value), this.isAnchor)
                }
            }
        }
        2 -> { target as BorderStroke
            input as ContentDrawScope
            input.run {
                drawContent()
                // Draws a bottom line unless the width is the hairline marker
                if (value.dp != Dp.Hairline) {
                    // Value is in dp, so 2 at density 3 gives a 6 px stroke.
                    val strokeWidth = value * density
                    // Centring the stroke half its width above the bottom keeps it inside the
                    // bounds; at 6 px and height 100, y is 97.
                    val y = size.height - strokeWidth / 2
                    drawLine(
                        brush = target.brush,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth
                    )
                }
            }
            Unit
        }
        else -> { target as Transition<*>
            input as Long
            // No frame is run while the transition is seeking.
            target.run { if (!isSeeking) { onFrame(input, value) } }
            Unit
        }
    }
}
