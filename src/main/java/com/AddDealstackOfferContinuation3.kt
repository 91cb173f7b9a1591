/*
 * Resumes C3LoyaltyDataSourceImpl.addDealstackOffer after a suspension: invokeSuspend stores the
 * delivered value, sets the sign bit of labelBits while keeping its lower bits, and calls
 * addDealstackOffer again with null as the first argument and this object as its continuation. The
 * six saved-state slots, result and labelBits are plain fields kept on this object between
 * resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for C3LoyaltyDataSourceImpl.addDealstackOffer
 */
class AddDealstackOfferContinuation3(
    val dataSource: C3LoyaltyDataSourceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedState3: Any? = null
    var savedState4: Any? = null
    var savedState5: Any? = null
    var savedState6: Any? = null
    var result: Any? = null
    var labelBits: Int = 0
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        labelBits = labelBits or Int.MIN_VALUE
        return (dataSource::addDealstackOffer as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
