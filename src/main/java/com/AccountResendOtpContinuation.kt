/*
 * Holds the suspended state of the asResendOtpResult conversion of an HTTP response. When resumed,
 * it calls that conversion again with itself as the continuation, so the conversion continues from
 * the point where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.account.datasources.converters.asResendOtpResult
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AccountResendOtpContinuation(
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

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, which may wrap a failure, so the converter can read it when it
        // is re-entered.
        this.result = result.value
        // Flags the call as a resumption so the converter restores its saved state
        stateBits = stateBits or Int.MIN_VALUE
        return (HttpResponse::asResendOtpResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
