/*
 * Holds the suspension state of an anchoredDrag call on the wrapped AnchoredDraggableState. When
 * resumed, invokeSuspend records the outcome and passes this same object back to anchoredDrag,
 * which reads result and label to pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnchoredDragContinuation2(
    val draggableState: AnchoredDraggableState<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion)
 {
    public var result : Result<Any?> = Result.success(null)
    public var label : Int = 0
    // Stores the resumed value and re-enters the suspended call with this continuation.
    public  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Setting the sign bit marks the continuation as resumed but keeps the lower bits, which
        // record the step reached.
        this.label = this.label or Int.MIN_VALUE
        val anchoredDrag: suspend (Any?, MutatePriority, suspend AnchoredDragScope.(DraggableAnchors<Any?>, Any?) -> Unit) -> Unit =
            (draggableState as AnchoredDraggableState<Any?>)::anchoredDrag
        return (anchoredDrag as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
 }
