/*
 * Holds the suspended state of the refreshTokens call on C3DsAuthenticationStrategyImpl, including
 * a Mutex, credentials and attempt counters kept across suspension points. On resumption,
 * invokeSuspend stores the result, flags resumeLabel and re-enters refreshTokens with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RefreshTokensContinuation(
    private val strategy: C3DsAuthenticationStrategyImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    // -- local state --
    var state: Any? = null
    var mutex: Mutex? = null
    var credentials: Any? = null
    var pending: Any? = null
    var token: Any? = null
    var config: Any? = null
    var attempt: Int = 0
    var retries: Int = 0
    var value: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        resumeLabel = resumeLabel or Int.MIN_VALUE
        // The function reference is cast to an untyped two-argument form so it can be re-entered
        // with a null argument and this frame.
        return (strategy::refreshTokens as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
