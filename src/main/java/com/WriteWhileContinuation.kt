/*
 * A continuation for a suspended writeWhile call that keeps the channel, body, flag and a state
 * index between suspensions. When resumed, invokeSuspend stores the incoming result and calls
 * writeWhile again, passing this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.nio.writeWhile
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class WriteWhileContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var channel: ByteWriteChannel? = null

    var body: ((Any?) -> Any?)? = null

    var flag: Ref.BooleanRef? = null

    var stateIndex: Int

    init {
        stateIndex = 0
    }

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this continuation as resuming a call already in
        // progress rather than starting a new one.
        label = label or Int.MIN_VALUE
        // Resumes writeWhile with this continuation in place of its arguments.
        @Suppress("UNCHECKED_CAST")
        return (ByteWriteChannel::writeWhile as (ByteWriteChannel?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
