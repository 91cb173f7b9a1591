/*
 * Resumable state for Ktor's content negotiation convertRequest: invokeSuspend keeps the outcome,
 * marks label and re-enters convertRequest with this object as its continuation. Typed fields hold
 * a request builder, a content type, a list, an iterator and a converter registration beside the
 * untyped spill slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.`access$ContentNegotiation$lambda$0$convertRequest`
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of convertRequest; its fields hold the locals kept across suspension
class ContentNegotiationContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var spill0: Any? = null
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var request: HttpRequestBuilder? = null
    @JvmField var spill3: Any? = null
    @JvmField var spill4: Any? = null
    @JvmField var spill5: Any? = null
    @JvmField var contentType: ContentType? = null
    @JvmField var registrations: List<*>? = null
    @JvmField var registrationIterator: Iterator<*>? = null
    @JvmField var registration: ContentNegotiationConfig.ConverterRegistration? = null
    /**
     * Holds the latest resume outcome, and stays a success of null until invokeSuspend first runs.
     */
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit and keeps the step in the lower bits, so a
        // label of 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return `access$ContentNegotiation$lambda$0$convertRequest`(null, null, null, null, null, this)
    }
}
