/*
 * Keeps the state of a suspended asOfferActivationResult call and drives its resumption.
 * invokeSuspend stores the incoming result, flags label, and calls the function again with this
 * object as its continuation, so the function can read its saved fields back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.deals.datasources.models.asOfferActivationResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that re-enters [asOfferActivationResult] after it suspends. */
class OfferActivationContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * This class writes only result and label, never these fields.
     */
    var offerGuid: Any? = null
    var offer: Any? = null
    var error: String? = null
    var statusCode: Int = 0
    var result: Any? = null
    var label: Int = 0

    @Throws(DuplicateOfferActivationException::class, PlexureUnexpectedHttpStatusException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits. That flag marks the call as a
        // resumption, while the lower bits keep which suspension point to continue from.
        this.label = label or Integer.MIN_VALUE
        return (HttpResponse::asOfferActivationResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
