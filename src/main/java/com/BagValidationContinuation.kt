/*
 * Keeps the state of a suspended validateBagOnBagView call: invokeSuspend saves the resumed
 * result, sets the sign bit of label and calls validateBagOnBagView again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.dataprovider.mop.OrderRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [OrderRepository.validateBagOnBagView]. */
class BagValidationContinuation(
    val repository: OrderRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (repository::validateBagOnBagView as (Continuation<Any?>) -> Any?)(this)
    }
}
