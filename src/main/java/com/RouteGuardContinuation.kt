/*
 * Holds the continuation for the suspending validate call of OptionalUpdateRouteGuard.
 * savedArgument and savedLocal carry state across a suspension. Each resumption records the result
 * and calls validate again on the same guard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.navigation.routeguards.OptionalUpdateRouteGuard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteGuardContinuation(@JvmField val target: OptionalUpdateRouteGuard, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField var savedArgument: Any? = null
    @JvmField var savedLocal: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells validate to resume from its saved state rather than start again.
        label = label or Int.MIN_VALUE
        // Re-enters validate with this continuation, which holds the suspended state
        return (target::validate as (Any?, Any?, Continuation<Any?>) -> Any?).invoke(null, null, this)
    }
}
