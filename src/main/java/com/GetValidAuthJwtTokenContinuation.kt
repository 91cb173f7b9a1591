/*
 * Resumes a suspended getValidAuthJwtToken call on the repository. invokeSuspend stores the
 * resumed value, sets the sign bit of label and restarts the function with this object as its
 * continuation, returning its result or a suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetValidAuthJwtTokenContinuation(
    val repository: AuthenticationRepositoryImpl, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return repository::getValidAuthJwtToken.startCoroutineUninterceptedOrReturn(this)
    }
}
