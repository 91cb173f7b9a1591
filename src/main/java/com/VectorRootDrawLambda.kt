/*
 * Draws a vector's root group scaled by the component's rootScaleX and rootScaleY around the
 * origin. The canvas is saved first, the scale applied and the group drawn. The cleanup call in
 * finally then runs even if drawing throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.VectorComponent
import kotlin.jvm.internal.Lambda

class VectorRootDrawLambda(val vectorComponent: VectorComponent) : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val vectorRootGroup: GroupComponent = vectorComponent.root
        val width = vectorComponent.rootScaleX
        val height = vectorComponent.rootScaleY
        val pivot = Offset.Zero
        val drawContext = drawScope.drawContext
        val size = drawContext.size
        drawContext.canvas.save()
        try {
            // Pivot Offset.Zero scales from the top-left corner; for example, a rootScaleX of 2
            // doubles every x coordinate of the group.
            drawContext.transform.scale(width, height, pivot)
            with(vectorRootGroup) { drawScope.draw() }
        } finally {
            DrawContextUpdates.restore(drawContext, size)
        }
    }
}
