/*
 * Holds the state of a suspended deviceToken call on C3ApiDataSourceImpl, and on resume hands the
 * result back by calling deviceToken again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspending C3ApiDataSourceImpl.deviceToken call.
internal final class DeviceTokenContinuation(val dataSource: C3ApiDataSourceImpl, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var label: Int = 0
    var suspendResult: Any? = null
    var spilledValue1: Any? = null
    var spilledValue2: Any? = null
    var spilledValue3: Any? = null
    var spilledValue4: Any? = null
    var spilledValue5: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result
        // Setting the sign bit keeps the lower bits of label, so label 1 becomes Int.MIN_VALUE or
        // 1.
        this.label = label or Int.MIN_VALUE
        // The two nulls fill deviceToken's value parameters.
        return (dataSource::deviceToken as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
