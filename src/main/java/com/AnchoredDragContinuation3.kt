/*
 * Resumes a suspended anchoredDrag call on an AnchoredDraggableState. On resumption, invokeSuspend
 * stores the incoming Result and marks label. It then calls anchoredDrag again with null for all
 * three arguments and this object as the continuation. The base class resumes the constructor's
 * completion once that call finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnchoredDragContinuation3(
    val state: AnchoredDraggableState<*>,
    completion: Continuation<Unit>
) : ContinuationImpl(completion as Continuation<Any?>) {
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit, so the lower bits of label stay
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        val anchoredDrag: suspend (Any?, MutatePriority, suspend AnchoredDragScope.(DraggableAnchors<Any?>, Any?) -> Unit) -> Unit =
            (state as AnchoredDraggableState<Any?>)::anchoredDrag
        return (anchoredDrag as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
