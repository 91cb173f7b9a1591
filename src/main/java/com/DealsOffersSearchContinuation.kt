/*
 * Holds the resumable state of a suspended offer search on DealsOffersDataSourceImpl, with fields
 * that keep values across suspension and label tracking the resume point. When resumed,
 * invokeSuspend stores the incoming result, marks label and calls searchOffer again with fixed
 * placeholder arguments and this object as the continuation, so execution re-enters the search
 * with this state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.datasources.DealsOffersDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DealsOffersSearchContinuation(
    private val dataSource: DealsOffersDataSourceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var categories = 0
    var flag = false
    var offers: Any? = null
    var response: Any? = null
    var cache: Any? = null
    var pending: Any? = null
    var previous: Any? = null
    var tempResult: Any? = null
    var savedState: Any? = null
    var label = 0
    var result: Result<Any?> = Result.success(null)

    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class
    )
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets only the sign bit, so a label of 1 becomes Int.MIN_VALUE + 1
        // and the step number stays in the low bits.
        this.label = this.label or Int.MIN_VALUE
        return (dataSource::searchOffer as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(0, false, null, this)
    }
}
