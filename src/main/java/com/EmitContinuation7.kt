/*
 * Holds the resumption state for NavigationEventCollector.emit, with a collectedValue slot kept
 * across the suspension. On resume it stores the Result and re-enters emit on owner with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation7(
    val owner: NavigationEventCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var collectedValue: Any? = null
    var resultData: Any? = null
    var resultState: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result is stored unopened, so a failure is not rethrown here.
        resultData = result
        // Flags the continuation as resumed before re-entering the suspend function
        resultState = resultState or Int.MIN_VALUE
        val collector = owner
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
