/*
 * Returns the stored drag-and-drop target when the predicate accepts the event, and null
 * otherwise.
 */
package com

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget

internal class DragAndDropFilterLambda(
    private val predicate: (DragAndDropEvent) -> Boolean,
    private val target: DragAndDropTarget,
    private val kind: Int
) : (DragAndDropEvent) -> DragAndDropTarget? {
    override fun invoke(event: DragAndDropEvent): DragAndDropTarget? {
        // Both kind branches run the same check, so kind does not change the result.
        return when (kind) {
            0 -> if (predicate(event)) target else null
            else -> if (predicate(event)) target else null
        }
    }
}
