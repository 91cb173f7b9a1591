/*
 * Holds the state of a suspended refreshIfPossibleOrInvalidate call for one
 * AuthorizationTokenProviderImpl. Resuming stores the result, marks the label and calls the
 * function again with this object, so it continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.utils.AuthorizationTokenProviderImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the suspending refreshIfPossibleOrInvalidate call. */
class RefreshTokenContinuation(
    val AssetManager: AuthorizationTokenProviderImpl,
    continuations: Continuation<Any?>?
) : ContinuationImpl(continuations) {

    /**
     * These fields are never read or written in this class.
     */
    var onRequest: String? = null
    var intViewId: Any? = null
    var args: Any? = null
    var callback1: Any? = null
    var count: Any? = null
    var charValue: Int = 0

    var result: Any? = null

    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit leaves the lower bits of label intact while marking this
        // continuation as resumed.
        label =
            label or Integer.MIN_VALUE
        // Resumes the suspend function with this continuation as its state.
        @Suppress("UNCHECKED_CAST")
        val refresh = AuthorizationTokenProviderImpl::refreshIfPossibleOrInvalidate
            as (AuthorizationTokenProviderImpl, Any?, Any?, Continuation<Any?>) -> Any?
        return refresh(
            AssetManager,
            null,
            null,
            this
        )
    }
}
