/*
 * Continuation that resumes the source-clearing suspend call of a CoroutineLiveData after that
 * call has suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.lifecycle.CoroutineLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ClearSourceCoroutine(val dataSource: CoroutineLiveData<*>, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this object as a resumption when it is passed back
        // into clearSource below.
        label = label or Int.MIN_VALUE
        return (dataSource::clearSource as (Continuation<Any?>) -> Any?)(this)
    }
}
