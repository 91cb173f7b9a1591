/*
 * Carries the repository and two spilled values across suspensions so registerMfa can resume on
 * the same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import com.ralnotra.repository.authentication.C3AuthenticationRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of C3AuthenticationRepositoryImpl.registerMfa; resuming re-enters that function with this continuation.
internal class RegisterMfaContinuation3(
    @JvmField val repository: C3AuthenticationRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField var spilledValue1: Any? = null
    @JvmField var spilledValue2: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags a resumption while the low bits keep the label, so label 1
        // becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        // The stored repository is the receiver, both arguments are null, and this continuation
        // goes last.
        return (repository::registerMfa as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
