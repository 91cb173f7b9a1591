/*
 * Holds the suspended state of DealsRepositoryImpl.reserveOffer as a coroutine continuation frame.
 * On resumption, invokeSuspend stores the incoming result, sets the sign bit in result, and calls
 * reserveOffer again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReserveOfferContinuation(val self: DealsRepositoryImpl, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var currentRequest: Any? = null
    var params: Any? = null
    var encodedLocation: Any? = null
    var result: Int = 0

    @Throws(
        ContentConfigurationException::class,
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class
    )
    override fun invokeSuspend(resultValue: Result<Any?>): Any? {
        encodedLocation = resultValue
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low bits intact, so 1
        // becomes -2147483647.
        result = result or Integer.MIN_VALUE

        return (self::reserveOffer as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
