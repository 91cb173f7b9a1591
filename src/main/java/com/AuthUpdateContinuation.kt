/*
 * Resumes a suspended updateAffectedDataAfterLogin call. invokeSuspend saves the incoming result
 * and flags labelBits, then calls the function again with this object, so that it can read that
 * saved state and continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.initialization.utils.AuthenticationHandlerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of AuthenticationHandlerImpl.updateAffectedDataAfterLogin; resuming re-enters that function.
class AuthUpdateContinuation(
    val handler: AuthenticationHandlerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var labelBits = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the high bit marks a resumed call
        labelBits = labelBits or Int.MIN_VALUE
        // Returns either the function's final value or the suspension marker if it suspends again.
        return (handler::updateAffectedDataAfterLogin).startCoroutineUninterceptedOrReturn(this)
    }
}
