/*
 * Replays a Group call from the vector graphics API on a composer passed in later. It uses the
 * name, rotation, pivot, scale, translation, clip path and content fixed at construction, together
 * with the stored change and default masks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.PathNode

// Restarts the Group call with the captured arguments on recomposition
class VectorGroupLambda(
    private val name: String,
    private val rotation: Float,
    private val pivotX: Float,
    private val pivotY: Float,
    private val scaleX: Float,
    private val scaleY: Float,
    private val translationX: Float,
    private val translationY: Float,
    private val clipPathData: List<PathNode>,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedInput: Int) {
        // The low bit of the stored changed mask is forced on before updateChangedFlags adjusts
        // it, so a stored 8 is passed as 9. defaults is passed through unchanged.
        Group(
            name = name,
            rotation = rotation,
            pivotX = pivotX,
            pivotY = pivotY,
            scaleX = scaleX,
            scaleY = scaleY,
            translationX = translationX,
            translationY = translationY,
            clipPathData = clipPathData,
            content = content,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
