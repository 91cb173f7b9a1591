/*
 * Holds the suspended state of C3PlexureAuthenticationStrategyImpl.login: three saved values and
 * the label persist between suspensions, and each resume stores the outcome in result before
 * re-entering login with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PlexureAuthenticationContinuation(
    val strategy: C3PlexureAuthenticationStrategyImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var firstSaved: Any? = null
    var secondSaved: Any? = null
    var thirdSaved: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // With the sign bit set, login continues from label instead of starting fresh.
        label = label or Int.MIN_VALUE
        return (strategy::login as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
