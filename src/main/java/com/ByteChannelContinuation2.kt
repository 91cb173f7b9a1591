/*
 * Keeps the suspended state of a coroutine that calls `b`, with one field for each value that must
 * survive a suspension. When the coroutine resumes, invokeSuspend stores the result, marks the
 * label and calls `b` again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.b
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ByteChannelContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var channel: Any? = null
    @JvmField var destination: Any? = null
    @JvmField var source: Any? = null
    @JvmField var remaining: Ref.LongRef? = null
    @JvmField var position: Long = 0L
    @JvmField var limit: Long = 0L
    @JvmField var start: Long = 0L
    @JvmField var count: Long = 0L
    @JvmField var total: Long = 0L
    @JvmField var flagFirst: Boolean = false
    @JvmField var flagSecond: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the lower bits, so label 2 becomes Int.MIN_VALUE or 2.
        label = label or Int.MIN_VALUE
        // Calls `b` with fixed null, zero and false arguments and this object as the last
        // argument.
        return b(null, null, 0L, false, false, this)
    }
}
