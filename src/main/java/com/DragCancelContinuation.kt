/*
 * Holds the suspended state of DragGestureNode's drag-cancel processing. When resumed,
 * invokeSuspend stores the result, flags label, and re-enters processDragCancel with this same
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.DragGestureNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragCancelContinuation(
    @JvmField val node: DragGestureNode,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit lets processDragCancel tell a resumption from a fresh call.
        label = label or kotlin.Int.MIN_VALUE
        return DragGestureNode.`access$processDragCancel`(node, this)
    }
}
