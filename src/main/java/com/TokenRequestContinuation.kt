/*
 * Continuation for tokenProvider's getTokenForRequestUrl suspend call. On each resume it stores
 * the result, flags resumeLabel and calls that function again with null, false and itself,
 * returning what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.authentication.utils.PlexureTokenProviderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TokenRequestContinuation(
    val tokenProvider: PlexureTokenProviderImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var requestUrl: String? = null

    var suspendResult: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result

        // Set the 32nd bit to mark that we're re-entering the same suspend point
        resumeLabel = resumeLabel or Int.MIN_VALUE

        return (tokenProvider::getTokenForRequestUrl as (Any?, Any?, Continuation<Any?>) -> Any?)(null, false, this)
    }
}
