/*
 * Holds what the suspending function keeps across suspension points: three spilled values, an
 * object ref, the last result and the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Suspended state of runWithObjectRef; resuming re-enters that function with this continuation.
internal class RefContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField var spilledValue1: Any? = null
    @JvmField var spilledValue2: Any? = null
    @JvmField var spilledValue3: Any? = null
    @JvmField var refValue: Ref.ObjectRef<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing in Int.MIN_VALUE sets the sign bit and keeps the low bits, which flags a
        // resumption. For example, label 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        // The cast lets the function be called directly with this continuation as its last
        // argument.
        val runWithObjectRef = ::runWithObjectRef as (Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return runWithObjectRef(null, null, null, this)
    }
}
