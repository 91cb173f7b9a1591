/*
 * Continuation object for `AccountPlexureDataSourceImpl.resendOtpCode`. On resumption it marks its
 * label and calls that function again on the same data source with itself, so execution continues
 * from the saved label using the six stored locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.account.datasources.AccountPlexureDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [AccountPlexureDataSourceImpl.resendOtpCode].
 *
 * Holds the spilled locals, the last result and the label of its state machine.
 */
class ResendOtpCodeContinuation(
    val dataSource: AccountPlexureDataSourceImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label = 0

    var spilledLocal1: Any? = null
    var spilledLocal2: Any? = null
    var spilledLocal3: Any? = null
    var spilledLocal4: Any? = null
    var spilledLocal5: Any? = null
    var spilledLocal6: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This stores the whole Result wrapper rather than its unwrapped value.
        this.result = result
        // The sign bit marks this object as resuming, so the callee reuses it instead of
        // allocating a new continuation.
        this.label = label or Integer.MIN_VALUE
        // The bound method reference is cast to a one-argument function taking the continuation,
        // so it can be called with only this object.
        return (dataSource::resendOtpCode as (Continuation<Any?>) -> Any?)(this)
    }
}
