/*
 * Holds the suspended state of asOfferSearchOffersListResult, which turns an HttpResponse into an
 * offer-search list result. It keeps two saved slots, the latest result and a label. Each resume
 * stores the unwrapped result, flags the label and re-enters the converter with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.datasources.converters.asOfferSearchOffersListResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OfferSearchOffersListContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    
    var result: Any? = null
    var label: Int = 0

    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class,
    )
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (HttpResponse::asOfferSearchOffersListResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
