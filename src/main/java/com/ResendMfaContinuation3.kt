/*
 * Suspended-call frame for resendMfa on a C3DsAuthenticationStrategyImpl. The fields carry saved
 * locals, the resume result and the state label between suspensions. On resumption, invokeSuspend
 * records the result, flags the state and calls resendMfa again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResendMfaContinuation3(
    @JvmField val strategy: C3DsAuthenticationStrategyImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /** Spilled local */
    @JvmField
    var savedFirst: Any? = null

    /** Spilled local */
    @JvmField
    var savedSecond: Any? = null

    /** Result passed on resumption */
    @JvmField
    var result: Any? = null

    /** State label; the sign bit marks a resumed call */
    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // resendMfa gets this object as its continuation and reads the label, the result and the
        // saved locals back from it.
        return (strategy::resendMfa as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
