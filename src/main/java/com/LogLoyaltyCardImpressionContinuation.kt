/*
 * Holds the suspension state for a call to logLoyaltyCardImpression on the stored repository. When
 * resumed, invokeSuspend saves the result, sets the sign bit of state, and calls the function
 * again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LogLoyaltyCardImpressionContinuation(
    val repository: ActivityRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var position: Int = 0
    var card: Any? = null
    var result: Result<Any?>? = null
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return (repository::logLoyaltyCardImpression as (Any?, Continuation<Any?>) -> Any?)(0, this)
    }
}
