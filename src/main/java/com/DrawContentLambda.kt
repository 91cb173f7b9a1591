/*
 * Draw callback that draws the content of the ContentDrawScope it was built with, not the
 * DrawScope passed to invoke. The one-argument constructor sets mode 0 and the three-argument one
 * sets mode 1, and both modes draw the same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.SharedElement
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawContentLambda private constructor(
    val mode: Int,
    val scope: ContentDrawScope,
) : (DrawScope) -> Unit {

    constructor(scope: ContentDrawScope) : this(0, scope)

    constructor(scope: ContentDrawScope, rect: Rect, element: SharedElement) : this(1, scope)

    override fun invoke(drawScope: DrawScope) {
        when (mode) {
            0 -> scope.drawContent()
            else -> scope.drawContent()
        }
    }
}
