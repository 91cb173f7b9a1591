/*
 * Suspension state of DealsTimeDataSourceImpl.getServerTime; each resume stores the outcome and
 * calls getServerTime again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.deals.datasources.DealsTimeDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetServerTimeContinuation(
    val dataSource: DealsTimeDataSourceImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags this call as a resume, while the remaining bits keep the step
        // to continue from.
        label = label or Int.MIN_VALUE
        return (dataSource::getServerTime as (Continuation<Any?>) -> Any?)(this)
    }
}
