/*
 * Keeps the suspended state of readPart on a CIOMultipartDataBase: the instance to call back into,
 * one spilled value, the last result and the state label. invokeSuspend updates the last two
 * before re-entering readPart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package com

import io.ktor.http.cio.CIOMultipartDataBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadPartContinuation(
    val multipart: CIOMultipartDataBase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilled: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit is set here; the resumed call still reads the state number from the low
        // bits.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending call, which resumes from the state saved in this continuation
        return (multipart::readPart as (Continuation<Any?>) -> Any?)(this)
    }
}
