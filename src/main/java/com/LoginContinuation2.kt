@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of strategy.login; the two saved values carry its locals across suspension
 * points.
 */
class LoginContinuation2(
    @JvmField val strategy: C3DsAuthenticationStrategyImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedValue1: Any? = null
    @JvmField var savedValue2: Any? = null
    @JvmField var result: Any? = null
    @JvmField var stateFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed function expects the raw result object, not a boxed Result
        this.result = result.value
        // The sign bit marks a resumption, so login continues from its saved state instead of
        // restarting.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Resumes the suspend function with this continuation holding its state
        @Suppress("UNCHECKED_CAST")
        return (strategy::login as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
