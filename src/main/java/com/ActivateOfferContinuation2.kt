/*
 * Serves as the resume state for the suspend function activateOffer on
 * DealsConsumerDataSourceImpl: when the awaited call finishes, invokeSuspend stores the outcome,
 * sets the resume flag and calls activateOffer again with this object as its continuation. The
 * file-level suppressions let the class extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.deals.datasources.DealsConsumerDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActivateOfferContinuation2(val dataSource: DealsConsumerDataSourceImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells activateOffer to resume from this continuation's saved state
        resultFlags = resultFlags or Integer.MIN_VALUE
        // A suspend function takes its continuation as a trailing argument
        @Suppress("UNCHECKED_CAST")
        val activateOffer = dataSource::activateOffer as (Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return activateOffer(null, null, null, this)
    }

    /**
     * Starts as a success holding null and is replaced on each invokeSuspend call before
     * activateOffer is re-entered.
     */
    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0
    var savedState2: Any? = null
    var savedState1: Any? = null
    var savedState3: Any? = null
    var savedState4: Any? = null
    var savedState5: Any? = null
    var savedState6: Any? = null
    var savedState8: Any? = null
    var savedState7: Any? = null
    var savedState9: Any? = null
    /**
     * Like the savedState slots, this is public and mutable so code outside this class can set it;
     * it starts at zero.
     */
    var stateIndex: Int = 0
}
