/*
 * Holds the suspended state of the asDsAnonymousResult conversion of an HTTP response. When
 * resumed, it calls that conversion again with itself as the continuation. Whatever the conversion
 * returns, or throws, becomes the result of the resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.repository.authentication.datasources.ds.converters.asDsAnonymousResult
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DsAnonymousContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var firstArg: Any? = null

    @JvmField
    var secondArg: Any? = null

    @JvmField
    var stateBits: Int = 0

    /**
     * The conversion being re-entered can throw AuthenticationException. In that case, the
     * exception leaves invokeSuspend and passes to the coroutine machinery.
     */
    @Throws(AuthenticationException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, which may wrap a failure, for the converter to read on re-entry.
        this.result = result.value
        // Flags the call as a resumption so the converter restores its saved state
        stateBits = stateBits or Int.MIN_VALUE
        return (HttpResponse::asDsAnonymousResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
