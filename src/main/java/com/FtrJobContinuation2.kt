/*
 * Resumes a suspended FTRJobManager call: invokeSuspend records the result, sets the sign bit of
 * label and re-enters async_gIAlu_s with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.aldabex.mobile.common.ftrjobmanager.FTRJobManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FtrJobContinuation2(
    private val manager: FTRJobManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        result = p1
        label = this.label or Int.MIN_VALUE
        val obj = manager.async_gIAlu_s(null, this)
        // A suspension marker is passed up unchanged, while any other value is wrapped in
        // Result.success before returning.
        return if (obj === COROUTINE_SUSPENDED) obj else kotlin.Result.success(obj)
    }
}
