/*
 * Keeps the locals of a suspended OnboardingRouteGuard.validate call in its fields. On resumption
 * it records the outcome and re-enters validate through an unchecked cast, passing two null
 * arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.presentation.navigation.routeguards.OnboardingRouteGuard
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the state of OnboardingRouteGuard.validate while it is suspended.
class OnboardingRouteGuardContinuation(
    val guard: OnboardingRouteGuard,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var route: KmmRoute? = null
    var pendingValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the step number in the low bits of label while setting the sign bit.
        label = label or Int.MIN_VALUE
        return (guard::validate as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
