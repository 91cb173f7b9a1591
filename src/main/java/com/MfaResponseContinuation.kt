/*
 * Continuation for the suspending asC3MfaResponse conversion; it keeps the latest result and four
 * saved values between suspensions, and each resumption re-enters that function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.authentication.datasources.c3.converters.asC3MfaResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MfaResponseContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var suspendFlags = 0
    @JvmField var savedValue1: Any? = null
    @JvmField var savedValue2: Any? = null
    @JvmField var savedValue3: Any? = null
    @JvmField var savedValue4: Any? = null
    @JvmField var stateFlags = 0

    /**
     * The declaration makes KmmException visible to Java callers as a checked exception that
     * resumption can throw.
     */
    @Throws(KmmException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed function expects the raw result object, not a boxed Result
        this.result = result.value
        // Or-ing with Int.MIN_VALUE sets only the sign bit of suspendFlags and leaves its lower
        // bits as they were.
        suspendFlags = suspendFlags or Int.MIN_VALUE
        // Resumes the suspend function with this continuation holding its state
        @Suppress("UNCHECKED_CAST")
        return (HttpResponse::asC3MfaResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
