/*
 * Holds the suspended state of DeferredDeepLinkHandlerImpl.getDeepLinkFromReferrer; on resumption
 * it stores the result, flags label and calls that function again with itself as the only
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.repository.meds.DeferredDeepLinkHandlerImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeepLinkContinuation(
    @JvmField val handler: DeferredDeepLinkHandlerImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var saved0: Any? = null

    @JvmField
    var saved1: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Throws(ContentConfigurationException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Keeps the low bits of the resume point and sets the top bit, so label 2 becomes
        // 0x80000002 (-2147483646).
        label = label or Int.MIN_VALUE
        // Re-enters the suspending function with this continuation so it resumes at the saved label.
        return (handler::getDeepLinkFromReferrer as (Continuation<Any?>) -> Any?)(this)
    }
}
