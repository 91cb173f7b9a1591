/*
 * Wraps a drag-and-drop start request as a two-argument function: the constructor captures the
 * transfer data, an offset and a draw callback, and invoke forwards all three to the scope it
 * receives.
 */
package com

import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

private class DragAndDropStartTransferLambda : Lambda<Unit>, Function2<DragAndDropStartTransferScope, Offset, Unit> {
    private val transferData: DragAndDropTransferData
    private val offset: Offset
    private val callback: (DrawScope) -> Unit

    /**
     * super(2) records the function arity, matching the two parameters of invoke.
     */
    constructor(transferData: DragAndDropTransferData, offset: Offset, callback: (DrawScope) -> Unit) : super(2) {
        this.transferData = transferData
        this.offset = offset
        this.callback = callback
    }

    override fun invoke(dragAndDropStartTransferScope: DragAndDropStartTransferScope, offset: Offset) {
        // The stored offset is passed, not the offset argument of invoke.
        dragAndDropStartTransferScope.startDragAndDropTransfer(this.transferData, this.offset, this.callback)
    }
}
