/*
 * Resume point for InitializationAuthenticationStrategyImpl.verifyOrDoDeviceRegistration. It saves
 * no locals, only the delivered result and label, and invokeSuspend calls the function again on
 * the same strategy with this continuation so it can go on past its suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.initialization.strategies.InitializationAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VerifyRegistrationContinuation(
    @JvmField val strategy: InitializationAuthenticationStrategyImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (strategy::verifyOrDoDeviceRegistration as (Continuation<Any?>) -> Any?)(this)
    }
}
