/*
 * Keeps the suspended state of an updateAccountDetails call on a repository. On resume,
 * invokeSuspend saves the outcome, flags the label and calls updateAccountDetails again with this
 * object, so the call continues from its saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.account.AccountRepositoryImpl
import com.ralnotra.repository.account.models.AccountDetailsModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class UpdateAccountDetailsContinuation(
    @JvmField public val repository: AccountRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * accountDetails and pendingArg keep values the call needs again after it resumes.
     */
    @JvmField public var accountDetails: AccountDetailsModel? = null
    @JvmField public var pendingArg: Any? = null

    @JvmField public var result: Any? = null

    @JvmField public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption, and the lower bits keep the step number.
        label = label or Int.MIN_VALUE
        // Re-enters updateAccountDetails with this object as its continuation
        return (AccountRepositoryImpl::updateAccountDetails as (AccountRepositoryImpl, Any?, Any?, Continuation<Any?>) -> Any?)(
            repository,
            null,
            null,
            this
        )
    }
}
