/*
 * Packs two unrelated callbacks into one function object, and the constructor that was called
 * decides which one runs. The first is a draw callback: it strokes an outline and then clears a
 * slightly enlarged border path. The second is a frame callback that advances an animation by one
 * frame. The untyped fields hold different values in each mode and are cast back in invoke.
 */
package com

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.doAnimationFrameWithScale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.internal.Ref

/**
 * The Rect constructor sets classId to 0 and the animation constructor sets it to 1. In mode 1,
 * strokeWidth holds the duration scale.
 */
class OutlineClipDrawer private constructor(
    private val classId: Int,
    private val strokeWidth: Float,
    private val boundsOrScopeRef: Any,
    private val outlineOrAnimation: Any,
    private val brushOrState: Any,
    private val pathOrBlock: Any,
) : (Any?) -> Unit {

    constructor(bounds: Rect, outline: Outline.Generic, brush: Brush, strokeWidth: Float, borderPath: Path) :
        this(0, strokeWidth, bounds, outline, brush, borderPath)

    constructor(
        scopeRef: Ref.ObjectRef<*>,
        durationScale: Float,
        animation: Animation<*, *>,
        state: AnimationState<*, *>,
        block: Function1<*, *>,
    ) : this(1, durationScale, scopeRef, animation, state, block)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (classId) {
            0 -> {
                val outline: Rect = boundsOrScopeRef as Rect
                val insetPath: Outline.Generic = outlineOrAnimation as Outline.Generic
                val borderColor: Brush = brushOrState as Brush
                val strokePx: Float = strokeWidth
                val borderPath: Path = pathOrBlock as Path
                val drawScope: DrawScope = obj as DrawScope
                // Translating by the negated bounds origin moves the outline into draw-scope
                // coordinates; for bounds at left 10 and top 5 the translation is (-10, -5).
                val left: Float = -outline.left
                val top: Float = -outline.top
                drawScope.drawContext.transform.translate(left, top)
                try {
                    // A stroke is centred on its path, so doubling the width makes it reach
                    // strokePx to each side of insetPath.
                    drawScope.drawPath(
                        path = insetPath.path,
                        brush = borderColor,
                        style = Stroke(strokePx * 2),
                    )
                    // Grow the clearing pass by one pixel in each dimension around the centre
                    val sx: Float = (drawScope.size.width + 1) / drawScope.size.width
                    // For a 100 by 50 area this gives sx 1.01 and sy 1.02, so the scale around the
                    // centre adds half a pixel on each side.
                    val sy: Float = (drawScope.size.height + 1) / drawScope.size.height
                    val center = drawScope.center
                    val drawContext = drawScope.drawContext
                    val previousSize = drawContext.size
                    // save and restore keep the scale out of any later drawing, and the size is
                    // put back as well.
                    drawContext.canvas.save()
                    try {
                        drawContext.transform.scale(sx, sy, center)
                        drawScope.drawPath(
                            path = borderPath,
                            brush = borderColor,
                            blendMode = BlendMode.Clear,
                        )
                    } finally {
                        drawContext.canvas.restore()
                        drawContext.size = previousSize
                    }
                } finally {
                    // This undoes the first translation in a finally block, so the transform is
                    // restored even if drawing throws.
                    drawScope.drawContext.transform.translate(-left, -top)
                }
            }
            else -> {
                // In mode 1 obj is the frame time in nanoseconds. scopeRef.element must already
                // hold the AnimationScope when a frame arrives, because the !! below throws if it
                // is null.
                val scopeRef = boundsOrScopeRef as Ref.ObjectRef<*>
                val animation = outlineOrAnimation as Animation<Any?, AnimationVector>
                val state = brushOrState as AnimationState<Any?, AnimationVector>
                val block = pathOrBlock as AnimationScope<Any?, AnimationVector>.() -> Unit
                val frameTimeNanos = obj as Long
                val animationScope = scopeRef.element!! as AnimationScope<Any?, AnimationVector>
                animationScope.doAnimationFrameWithScale(frameTimeNanos, strokeWidth, animation, state, block)
            }
        }
    }
}
