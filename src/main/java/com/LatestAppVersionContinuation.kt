/*
 * Frame for a suspended getLatestAppVersion call on one ServiceAppStoreDataSourceImpl. When
 * resumed, it saves the result, flags label and calls that same method again with itself, so state
 * and label carry progress across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.service.datasources.ServiceAppStoreDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LatestAppVersionContinuation(
    val dataSource: ServiceAppStoreDataSourceImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var state: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended state machine.
        this.label = this.label or Integer.MIN_VALUE
        return (dataSource::getLatestAppVersion as (Continuation<Any?>) -> Any?)(this)
    }
}
