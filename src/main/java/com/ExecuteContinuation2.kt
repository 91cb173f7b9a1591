/*
 * Keeps the state of a suspended ExecutableTask.execute call; on resume it stores the result, sets
 * the label's sign bit and calls execute again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExecuteContinuation2(
    val token:ExecutableTask,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var token1 : Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the state machine.
        this.label = this.label or Int.MIN_VALUE
        return token.execute(null,this)
    }
}
