/*
 * Holds the suspended state of a call to the draggable state's anchoredDrag. When resumed, it
 * stores the incoming result, updates stateBits and calls anchoredDrag again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for AnchoredDraggableState.anchoredDrag.
 */
internal class AnchoredDragContinuation4(
    private val draggableState: AnchoredDraggableState<Any>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit with or leaves the lower bits of stateBits as they were.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        val anchoredDrag: suspend (MutatePriority, suspend AnchoredDragScope.(DraggableAnchors<Any>) -> Unit) -> Unit = draggableState::anchoredDrag
        // The reference is cast to a plain three-argument function, so priority and block go in as
        // null and this frame is the only argument carrying state.
        return (anchoredDrag as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
