@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.dataprovider.mop.McMPaymentRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the result and state label of a suspended getMerchantName call, and re-enters that
 * function with itself on resume.
 */
class MerchantNameContinuation(val repository: McMPaymentRepository, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so the suspend function restores its saved state
        this.label = this.label or Int.MIN_VALUE
        // The repository must be the same one that started the call, since the resumed call
        // continues on it.
        return (repository::getMerchantName as (Continuation<Any?>) -> Any?)(this)
    }
}
