/*
 * Drives getDsAnonymousToken on the given strategy: each invokeSuspend stores the resumed result
 * and calls that function again with this object as its continuation, so labelIndex and mutex keep
 * its state across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class AnonymousTokenContinuation3(
    private val strategy: C3PlexureAuthenticationStrategyImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var resultValue: Result<Any?> = Result.success(null)
    var labelIndex: Int = 0
    var resumeFlags: Int = 0
    var mutex: Mutex? = null

    public override fun invokeSuspend(resultValue: Result<Any?>): Any? {
        this.resultValue = resultValue
        // The top bit is set before calling back in, so the re-entered function sees it is being
        // resumed.
        this.resumeFlags = resumeFlags or Integer.MIN_VALUE
        return (strategy::getDsAnonymousToken as (Continuation<Any?>) -> Any?)(this)
    }
}
