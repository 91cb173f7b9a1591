/*
 * Holds the suspended state of a call to OnboardingViewModel.updatePartnerConsents. Its fields
 * keep values across the suspension, and on resumption the call is re-entered with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.presentation.onboarding.OnboardingViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnboardingConsentContinuation(
    val viewModel: OnboardingViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var status: ConsentStatus? = null
    var firstArg: Any? = null
    var secondArg: Any? = null
    var resultFlag: Boolean = false
    var result: Any? = null
    var resumeState: Int = 0
    /**
     * Stores the resumed value and sets the sign bit of resumeState while keeping its lower bits.
     * It then calls updatePartnerConsents with null, false and this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        resumeState = resumeState or Int.MIN_VALUE
        return (viewModel::updatePartnerConsents as (Any?, Any?, Continuation<Any?>) -> Any?)(null, false, this)
    }
}
