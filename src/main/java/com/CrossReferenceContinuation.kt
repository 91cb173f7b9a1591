/*
 * Holds the resume state of AccountRepositoryImpl.fetchCrossReferenceDetails; on resume it saves
 * the outcome, flags label and calls the function again on the stored repository with this frame,
 * returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import com.ralnotra.repository.account.AccountRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation frame for AccountRepositoryImpl.fetchCrossReferenceDetails.
internal class CrossReferenceContinuation(
    private val repository: AccountRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the re-entered function to reuse this frame and continue at label.
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this frame as its continuation
        return (AccountRepositoryImpl::fetchCrossReferenceDetails
                as Function2<AccountRepositoryImpl, Continuation<Any?>, Any?>)(repository, this)
    }
}
