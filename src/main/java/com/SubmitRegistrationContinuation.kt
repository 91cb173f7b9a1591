/*
 * Carries the suspended state of AccountRepositoryImpl.submitRegistration between resumptions.
 * invokeSuspend stores the outcome it was resumed with, sets the sign bit of label, and re-enters
 * submitRegistration with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.errors.DuplicateUserException
import com.ralnotra.repository.account.AccountRepositoryImpl
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubmitRegistrationContinuation(
    @JvmField val instance: AccountRepositoryImpl, completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField var firstLabel: Int = 0
    @JvmField var secondLabel: Int = 0
    @JvmField var firstSavedState: Any? = null
    @JvmField var secondSavedState: Any? = null
    @JvmField var registrationRequest: AccountPlexureRequest.RegistrationRequest? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @Throws(DuplicateUserException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE keeps the low bits of label; for example, label 1 becomes
        // Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        // Both ordinary parameters get null, and the call's return value, a result or the
        // suspension marker, goes straight back to ContinuationImpl.
        return (instance::submitRegistration as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
