/*
 * A pointer-input handler that turns drag gestures on one tile into calls on a TileDragCallback.
 * The callback receives the tile list, this tile and its index, the offsets, both drag callbacks,
 * the scope and the offset animatable.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ralnotra.compose.ui.figmacomponents.Tile
import kotlinx.coroutines.CoroutineScope

class TileDragGestureHandler(
    val items: MutableList<Tile>,
    val tile: Tile,
    val onDragStart: (Tile) -> Unit,
    val index: Int,
    val offsets: List<Any?>,
    val onDragEnd: (Tile) -> Unit,
    val scope: CoroutineScope,
    val offsetAnimatable: Animatable<Offset, AnimationVector2D>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only onDrag is supplied, so onDragStart and onDragEnd reach the gesture only through the
        // callback object, not through detectDragGestures' own start and end hooks.
        detectDragGestures(
            onDrag = TileDragCallback(
                items,
                tile,
                onDragStart,
                index,
                offsets,
                onDragEnd,
                scope,
                offsetAnimatable
            )
        )
    }
}
