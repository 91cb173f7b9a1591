/*
 * Drives refreshDsAccessToken on the given repository: each invokeSuspend saves the resumed
 * result, sets the top bit of labelIndex and calls the function again with this object as its
 * continuation, so its state survives suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AuthenticationContinuation2(
    private val repository: AuthenticationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var resultValue: Result<Any?> = Result.success(null)
    var labelIndex: Int = 0

    /**
     * An AuthenticationException raised inside the re-entered refresh passes straight out of this
     * call.
     */
    @Throws(AuthenticationException::class)
    public override fun invokeSuspend(resultValue: Result<Any?>): Any? {
        this.resultValue = resultValue
        this.labelIndex = labelIndex or Integer.MIN_VALUE
        return (repository::refreshDsAccessToken as (Continuation<Any?>) -> Any?)(this)
    }
}
