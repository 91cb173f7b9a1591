// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3account.C3AccountRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of the repository's deleteProfile call. invokeSuspend stores the value
 * it resumes with, flags label, and calls deleteProfile again, passing itself as the continuation
 * so the call picks up from the saved state.
 */
class DeleteProfileContinuation(
    val repository: C3AccountRepositoryImpl,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // OR-ing in Int.MIN_VALUE sets the sign bit and keeps the low bits of the state number.
        label = label or Int.MIN_VALUE
        // Re-enters deleteProfile with this continuation.
        return repository::deleteProfile.startCoroutineUninterceptedOrReturn(this)
    }
}
