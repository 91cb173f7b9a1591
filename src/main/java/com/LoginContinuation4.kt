/*
 * Carries the saved locals and resume label of a suspended refreshAuthorizationToken call. On
 * resume it stores the outcome, flags the label as a resume and re-enters the method with itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

// Suspended state of AuthenticationRepositoryImpl.refreshAuthorizationToken.
class LoginContinuation4(
    @JvmField val authenticationRepository: AuthenticationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var `Z$0`: Boolean = false
    @JvmField var `L$0`: Any? = null
    /**
     * Holds a Mutex across the suspension, next to the Boolean, object and Int slots saved beside
     * it.
     */
    @JvmField var `L$1`: Mutex? = null
    @JvmField var `I$0`: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-entry always passes false as the Boolean argument, whatever the first call received.
        return (authenticationRepository::refreshAuthorizationToken as (Boolean, Continuation<Any?>) -> Any?)(false, this)
    }
}
