/*
 * Keeps the state of a suspended checkBasicResponseErrors call on the given interceptor. Its four
 * saved slots, result and label persist until the call resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckBasicResponseErrorsContinuation(
    val interceptor: PlexureNetworkErrorInterceptorImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue1: Any? = null
    var savedValue2: Any? = null
    var savedValue3: Any? = null
    var savedValue4: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        // Casting the method reference to a plain two-argument function lets this object be passed
        // as the continuation, so the check re-enters where it stopped.
        return (interceptor::checkBasicResponseErrors as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
