/*
 * Carries the paused state of C3DealstackRepositoryImpl.removeDealstackOffer between suspensions.
 * Each resume stores the incoming outcome in result, flags label, then calls removeDealstackOffer
 * again with this object as its continuation and null for both other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.c3deals.C3DealstackRepositoryImpl
import com.ralnotra.repository.c3deals.models.C3Dealstack
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class DealstackOfferRemovalContinuation(
    public val repository: C3DealstackRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(
    continuation
) {
    /**
     * Holds a success wrapping null until invokeSuspend stores the real outcome.
     */
    public var result: Result<Any?> = Result.success(null)
    public var offerState: Any? = null
    public var companion: C3Dealstack.Companion? = null
    public var offerInput: Any? = null
    /**
     * Step counter of the paused call; OR-ing in Int.MIN_VALUE sets only the top bit, so the step
     * number in the low bits stays intact.
     */
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the resumed call to read the stored result
        this.label = this.label or Int.MIN_VALUE
        // Calls the suspend function with this object as its continuation
        @Suppress("UNCHECKED_CAST")
        return (C3DealstackRepositoryImpl::removeDealstackOffer
                as Function4<C3DealstackRepositoryImpl, Any?, Any?, Continuation<Any?>, Any?>)
            .invoke(repository, null, null, this)
    }
}
