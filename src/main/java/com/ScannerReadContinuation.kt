/*
 * Resumes a suspended call to the ByteChannelScanner member a. It stores the incoming result, sets
 * the top bit of label to mark a resume, and passes itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.utils.io.ByteChannelScanner
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScannerReadContinuation(private val scanner: ByteChannelScanner, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is kept in this continuation.
        @Suppress("UNCHECKED_CAST")
        return (scanner::a as (Continuation<Any?>) -> Any?)(this)
    }
}
