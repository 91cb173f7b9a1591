/*
 * Continuation state object for a suspending call to withContextUndispatched. Its public fields
 * keep the context, value, subject and function across a suspension so the call can restore them.
 * When resumed, it records the result and calls back into that function with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.internal.withContextUndispatched

class FlowContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var collectContext: CoroutineContext? = null

    @JvmField
    var value: Any? = null

    @JvmField
    var subject: Any? = null

    @JvmField
    var function: Function2<*, *, *>? = null

    @JvmField
    var savedContext: CoroutineContext? = null

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var savedSubject: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the label as a resumption, so the re-entered call knows this
        // continuation carries a result instead of starting fresh.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspended call, handing over this continuation with its saved state.
        val resume: suspend (CoroutineContext, Any?, Any, suspend (Any?) -> Any?) -> Any? = ::withContextUndispatched
        // Casting to the form with an explicit continuation parameter lets this non-suspending
        // method make the call; its return, a value or the suspension marker, goes back to the
        // resume machinery.
        return (resume as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?).invoke(null, null, null, null, this)
    }
}
