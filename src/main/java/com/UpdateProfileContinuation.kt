/*
 * Keeps C3AccountRepositoryImpl.updateProfile's progress while it is suspended. profileDetails
 * holds the details so they are still available after resuming, and continuationState records the
 * resume point. When the awaited call finishes, invokeSuspend saves the outcome in rawResult and
 * calls updateProfile again with this object and a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3account.C3AccountRepositoryImpl
import com.ralnotra.repository.c3account.models.C3ProfileDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateProfileContinuation(
    private val repository: C3AccountRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var profileDetails: C3ProfileDetails? = null
    var rawResult: Result<Any?> = Result.success(null)
    var continuationState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        rawResult = result
        // The sign bit is ORed in, so the saved resume point stays intact in the lower bits.
        continuationState = continuationState or Integer.MIN_VALUE
        // Re-enters updateProfile with this continuation so it resumes from the saved state
        return (repository::updateProfile as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
