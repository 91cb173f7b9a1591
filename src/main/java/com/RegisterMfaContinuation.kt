/*
 * Holds the state of a suspended registerMfa call for one C3PlexureAuthenticationStrategyImpl.
 * Resuming stores the result, flags the label and re-enters registerMfa with this object, passing
 * null for its two other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending registerMfa call.
 */
class RegisterMfaContinuation(
    val AssetManager: C3PlexureAuthenticationStrategyImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var onRequest: Any? = null

    var count: Any? = null

    var args: Any? = null

    var result: Any? = null

    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the resume, while the lower bits of label keep their value.
        label =
            label or Integer.MIN_VALUE
        // Resumes the suspend function with this continuation as its state.
        @Suppress("UNCHECKED_CAST")
        val registerMfa = C3PlexureAuthenticationStrategyImpl::registerMfa
            as (C3PlexureAuthenticationStrategyImpl, Any?, Any?, Continuation<Any?>) -> Any?
        return registerMfa(
            AssetManager,
            null,
            null,
            this
        )
    }
}
