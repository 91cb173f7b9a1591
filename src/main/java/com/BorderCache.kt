/*
 * Keeps four reusable drawing objects for a border: an image bitmap, a canvas, a draw scope and a
 * path. All are nullable and mutable. Equality and hashing are based on their current values.
 */
package com

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/**
 * Objects kept for drawing a border.
 */
class BorderCache {
    var imageBitmap: ImageBitmap? = null
    var canvas: Canvas? = null
    var canvasDrawScope: CanvasDrawScope? = null
    var borderPath: Path? = null

    /**
     * Two caches are equal only when each of the four fields matches, so the result changes
     * whenever a field is reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderCache) return false

        if (imageBitmap != other.imageBitmap) return false
        if (canvas != other.canvas) return false
        if (canvasDrawScope != other.canvasDrawScope) return false
        if (borderPath != other.borderPath) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 through Kotlin's nullable hashCode, and each step multiplies
        // by 31.
        var result = imageBitmap.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + canvasDrawScope.hashCode()
        result = 31 * result + borderPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderCache(imageBitmap=$imageBitmap, canvas=$canvas, canvasDrawScope=$canvasDrawScope, borderPath=$borderPath)"
    }
}
