/*
 * Resumption state for the repository's loginUserWithMfa suspend call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.account.AccountRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoginWithMfaContinuation(
    val repository: AccountRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var credentials: Any? = null
    var tokens: Any? = null
    var state: Any? = null

    /**
     * Stores only the unwrapped value of the Result and sets label's top bit while keeping its low
     * bits. It then calls loginUserWithMfa again, with null for both leading arguments and this
     * object as continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (repository::loginUserWithMfa as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
