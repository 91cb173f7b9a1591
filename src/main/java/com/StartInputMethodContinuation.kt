@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for a suspended startInputMethod call. It keeps the session so the call can be
 * re-entered on resume.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class StartInputMethodContinuation(
    private val session: PlatformTextInputSession,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Result<Any?>? = null

    // Coroutine label; the sign bit marks a resumed call.
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the re-entered call that this is a resumption rather than a fresh
        // start.
        label = label or Int.MIN_VALUE
        // Re-enter startInputMethod with this continuation so it resumes where it left off.
        val startInputMethod = PlatformTextInputSession::startInputMethod
            as (PlatformTextInputSession, PlatformTextInputMethodRequest?, Continuation<Any?>) -> Any?
        return startInputMethod(session, null, this)
    }
}
