/*
 * Suspension state of OnboardingRepositoryImpl.initialize: invokeSuspend keeps the resumed value
 * in result and re-enters initialize, passing itself so the saved label is picked up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.onboarding.OnboardingRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InitializeContinuation(
    val repository: OnboardingRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags the re-entry as a resume; the low bits still hold the step.
        label = label or Int.MIN_VALUE
        return (repository::initialize as (Continuation<Any?>) -> Any?)(this)
    }
}
