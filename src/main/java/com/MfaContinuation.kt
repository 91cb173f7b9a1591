/*
 * Holds the suspended state of C3ApiDataSourceImpl.mfa between suspension points. It has five
 * untyped slots, an int slot, the last result and a label that selects where execution resumes.
 * Whenever a suspension finishes, invokeSuspend records the outcome, marks the label and calls mfa
 * again with this object as its continuation. The call therefore continues from the saved point
 * instead of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSourceImpl
import com.ralnotra.repository.authentication.models.AccountActivationTokenNotFoundException
import com.ralnotra.repository.authentication.models.AccountVerificationCodeExpiredException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of [C3ApiDataSourceImpl.mfa] between suspensions. */
class MfaContinuation(
    val dataSource: C3ApiDataSourceImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    public var firstSavedValue: Any? = null

    public var secondSavedValue: Any? = null

    public var thirdSavedValue: Any? = null

    public var fourthSavedValue: Any? = null

    public var fifthSavedValue: Any? = null

    public var savedInt: Int = 0

    public var result: Result<Any?> = Result.success(null)

    /**
     * This is the resume point index. It starts at 0, which is the initial entry.
     */
    public var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    @Throws(AccountActivationTokenNotFoundException::class, AccountVerificationCodeExpiredException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this object as a continuation being resumed, which separates
        // re-entry from a fresh call that receives a caller's continuation.
        this.label = this.label.or(Int.MIN_VALUE)
        // re-enters the suspend function with this continuation
        return (C3ApiDataSourceImpl::mfa as (C3ApiDataSourceImpl, Any?, Continuation<Any?>) -> Any?)(
            dataSource, null, this)
    }
}
