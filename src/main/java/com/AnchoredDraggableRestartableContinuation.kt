/*
 * Resumes a suspended call to restartable: invokeSuspend stores the incoming Result, sets the sign
 * bit of label and calls restartable again with null arguments and this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.material3.internal.restartable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnchoredDraggableRestartableContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (::restartable as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
