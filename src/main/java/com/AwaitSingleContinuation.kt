/*
 * Holds the resume state of Publisher.awaitSingleOrElse, with source and fallback kept across
 * suspension; resuming saves the outcome, flags label and calls the function again with this
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.reactive.awaitSingleOrElse
import org.reactivestreams.Publisher

// Continuation frame for Publisher.awaitSingleOrElse.
internal class AwaitSingleContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var source: Any? = null
    var fallback: (() -> Any?)? = null

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so the re-entered function reuses this frame rather than
        // making a new one.
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this frame as its continuation
        return (Publisher<Any?>::awaitSingleOrElse
                as Function3<Any?, Any?, Continuation<Any?>, Any?>)(null, null, this)
    }
}
