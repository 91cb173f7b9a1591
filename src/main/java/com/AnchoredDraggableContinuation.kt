/*
 * Coroutine continuation that stores the result it is resumed with, sets the sign bit of its
 * label, and calls restartable again with two null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material.restartable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AnchoredDraggableContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (::restartable as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
