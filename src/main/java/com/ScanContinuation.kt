/*
 * Holds the suspended state of ByteChannelScanner's function c. label records the resume point.
 * invokeSuspend stores the incoming result, marks the label as a resumption with the sign bit, and
 * calls c again on the same scanner with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.utils.io.ByteChannelScanner

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScanContinuation(
    @JvmField val scanner: ByteChannelScanner,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = Int.MIN_VALUE or this.label
        // Re-enters the suspending function with this continuation so it resumes from the saved label.
        return (ByteChannelScanner::c as (ByteChannelScanner, Continuation<Any?>) -> Any?)(this.scanner, this)
    }
}
