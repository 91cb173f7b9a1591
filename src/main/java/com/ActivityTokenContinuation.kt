/*
 * Holds the saved locals and resume point of a suspended getActivityToken call, and when resumed
 * re-enters that method with itself as the continuation so the call carries on from where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

// Suspended state of C3PlexureAuthenticationStrategyImpl.getActivityToken.
class ActivityTokenContinuation(
    @JvmField val `this$0`: C3PlexureAuthenticationStrategyImpl,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    @JvmField var `L$0`: Mutex? = null
    @JvmField var `I$0`: Int = 0
    @JvmField var `I$1`: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Keeps the raw outcome of the resumed step so getActivityToken can read it on re-entry.
        this.result = `$result`.value
        // Setting the sign bit marks this as a resume of an existing call rather than a fresh one.
        label = label or Int.MIN_VALUE
        return (`this$0`::getActivityToken as (Continuation<Any?>) -> Any?)(this)
    }
}
