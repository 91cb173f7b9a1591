/*
 * Holds the suspended state of C3PlexureAuthenticationStrategyImpl.registerDevice. The mutex, two
 * saved arguments and an index are kept in these fields across each suspension, along with the
 * resume outcome and the state label. invokeSuspend stores the outcome, sets the label's sign bit
 * and calls registerDevice again with this object as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation state of C3PlexureAuthenticationStrategyImpl.registerDevice.
 */
class DeviceRegistrationContinuation(
    private val strategy: C3PlexureAuthenticationStrategyImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var mutex: Mutex? = null
    var firstArg: Any? = null
    var secondArg: Any? = null
    var index = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return (strategy::registerDevice as (Continuation<Any?>) -> Any?)(this)
    }
}
