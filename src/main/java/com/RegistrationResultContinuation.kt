/*
 * Holds the suspended state of asRegistrationResult. When resumed, it stores the outcome and calls
 * that function again with a null receiver and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.account.datasources.converters.asRegistrationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of asRegistrationResult. */
class RegistrationResultContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * These slots keep values live across a suspension point, and label marks where to resume.
     */
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @Throws(KmmException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags a resumption, while the low bits still hold the resume point.
        label = label or Int.MIN_VALUE
        // Called through a function reference so this continuation is passed on explicitly.
        return (HttpResponse::asRegistrationResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
