/*
 * Holds the suspended state of AuthorizationTokenProviderImpl.getDsAuthorizationToken between
 * suspension points, keeping the forceRefresh flag, the last resume outcome and the state label in
 * fields. invokeSuspend re-enters that function with false and this object, so it continues from
 * the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.utils.AuthorizationTokenProviderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of AuthorizationTokenProviderImpl.getDsAuthorizationToken.
 */
class AuthorizationTokenContinuation(
    private val provider: AuthorizationTokenProviderImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var forceRefresh: Boolean = false
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return (provider::getDsAuthorizationToken as (Any?, Continuation<Any?>) -> Any?)(false, this)
    }
}
