/*
 * Holds the suspended state of the asChangeMarketResult extension on HttpResponse. The two spilled
 * slots and the label keep what that call needs between suspensions, and invokeSuspend stores the
 * incoming result before calling back in with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.repository.account.datasources.converters.asChangeMarketResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AsChangeMarketResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit, which flags a resumption. The low bits
        // still hold the state number, so label 2 stays readable as 2 once that bit is masked off.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending call, which resumes from the state saved in this continuation
        return (HttpResponse::asChangeMarketResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
