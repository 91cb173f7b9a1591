/*
 * Resumes `TransformedSharedFlow.collect` by storing the outcome and passing this continuation
 * back into it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation3(
    val transformedSharedFlow: TransformedSharedFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedArg0: Any? = null
    var savedState: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the whole `Result` wrapper, not the unwrapped value.
        this.result = result
        // OR with `Int.MIN_VALUE` sets only the sign bit; state 1 becomes `Int.MIN_VALUE + 1`.
        this.savedState = savedState or Int.MIN_VALUE
        return (transformedSharedFlow::collect as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
