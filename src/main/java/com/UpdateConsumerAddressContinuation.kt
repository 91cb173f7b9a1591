/*
 * Keeps the suspension frame for the repository's updateConsumerAddress. On resume it stores the
 * result, sets the sign bit of state and re-enters that function with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.account.AccountRepositoryImpl
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateConsumerAddressContinuation(
    @JvmField val repository: AccountRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Holds the request body across the suspension so the resumed call can still read it.
     */
    @JvmField
    var requestBody: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    @Throws(PlexureUnexpectedHttpStatusException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        return (repository::updateConsumerAddress as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
