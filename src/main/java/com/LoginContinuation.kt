/*
 * Stores the suspended state of C3ApiDataSourceImpl.login, with its saved inputs, and re-enters
 * login when the awaited step completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the C3ApiDataSourceImpl login coroutine.
class LoginContinuation(val dataSource: C3ApiDataSourceImpl, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var savedState: Any? = null
    var savedEmail: Any? = null
    var savedPassword: Any? = null
    var savedToken: Any? = null
    var savedDevice: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The cast lets login be called with this frame. Once the sign bit is set, it continues
        // from label rather than restarting.
        return (dataSource::login as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
