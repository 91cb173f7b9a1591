/*
 * Holds C3AccountRepositoryImpl.deleteEligibility's state across a suspension, with a spare
 * companion reference and the resume label. When resumed, invokeSuspend stores the result, flags
 * the label and calls deleteEligibility again on the same repository with this object, so the
 * function can continue where it stopped rather than start over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.c3account.C3AccountRepositoryImpl
import com.ralnotra.repository.c3account.models.DeleteEligibilityStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteEligibilityContinuation(internal val c3account: C3AccountRepositoryImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    internal var statusCompanion: DeleteEligibilityStatus.Companion? = null
    internal var result: Result<Any?> = Result.success(null)
    internal var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit marks this call as a resumption, while the lower bits keep the
        // resume point.
        this.label = Integer.MIN_VALUE or this.label
        // re-enters deleteEligibility, which restores its state from this continuation
        val deleteFunction: suspend C3AccountRepositoryImpl.() -> Any? = C3AccountRepositoryImpl::deleteEligibility
        return deleteFunction.startCoroutineUninterceptedOrReturn(c3account, this)
    }


}
