/*
 * Holds the resume state for HttpClientCallLogger.closeResponseLog. On resume it saves the
 * incoming result, flags the label and calls that function again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.client.plugins.logging.HttpClientCallLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CloseResponseLogContinuation(
    val logger: HttpClientCallLogger,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /** Last result passed to [invokeSuspend]. */
    var value: Any? = null

    /** Index of the next suspension point to resume. */
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value
        // Sets the sign bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE or 1.
        this.label = this.label or Int.MIN_VALUE
        return (logger::closeResponseLog as (Continuation<Any?>) -> Any?)(this)
    }
}
