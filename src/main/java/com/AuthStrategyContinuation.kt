@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.renridex.api.account.TokenIdentifier
import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the authentication strategy's token-building suspend call.
 */
class AuthStrategyContinuation(
    @JvmField val strategy: C3PlexureAuthenticationStrategyImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * These fields keep the suspended call's state between resumptions, and label records the step
     * to resume at.
     */
    @JvmField
    var token: TokenIdentifier? = null

    @JvmField
    var suspendResult: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result
        // The sign bit tells the suspend function that it is being resumed.
        this.label = this.label or Integer.MIN_VALUE
        // This object is passed back so the call continues from label rather than starting over.
        return (strategy::buildRefreshableToken as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
