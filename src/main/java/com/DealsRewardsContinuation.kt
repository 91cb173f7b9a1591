/*
 * Continuation that re-enters the repository's getAlreadyPurchasedRewards after a suspension:
 * invokeSuspend keeps the delivered result and passes itself back to that function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DealsRewardsContinuation(val repository: DealsRepositoryImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?>? = null
    var state = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in Int.MIN_VALUE sets the sign bit of state and keeps its lower bits.
        state = state or Int.MIN_VALUE
        return (repository::getAlreadyPurchasedRewards as (Continuation<Any?>) -> Any?)(this)
    }
}
