/*
 * Resumes a suspended awaitRelease call on one PressGestureScopeImpl. It stores the resumed result
 * and the label that awaitRelease's state machine reads when re-entered with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of PressGestureScopeImpl.awaitRelease; the sign bit of label marks a resumed call.
class PressReleaseContinuation(
    private val scope: PressGestureScopeImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR keeps the low bits intact: label 1 becomes Int.MIN_VALUE or 1, which is negative but
        // still carries state 1.
        this.label = label or Int.MIN_VALUE
        val awaitRelease: suspend PressGestureScopeImpl.() -> Unit = PressGestureScopeImpl::awaitRelease
        return awaitRelease.startCoroutineUninterceptedOrReturn(scope, this)
    }
}
