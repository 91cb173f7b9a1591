/*
 * Keeps the locals of a suspended filterAll call of the binary body filter and re-enters that call
 * with them once the awaited result arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.logging.`LogBodyFilterKt$BinaryLogBodyFilter$1`
import io.ktor.http.ContentType

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.io.Buffer

// Holds the state of a suspended filterAll call of the binary body filter.
class BodyFilterContinuation(
    receiver: `LogBodyFilterKt$BinaryLogBodyFilter$1`,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var savedValue1: Any? = null
    var savedContentType: ContentType? = null
    var savedValue2: Any? = null
    var savedValue3: Any? = null
    var savedValue4: Any? = null
    var savedValue5: Any? = null
    var savedValue6: Any? = null
    var savedValue7: Any? = null
    var savedBuffer1: Buffer? = null
    var savedValue8: Any? = null
    var savedBuffer2: Buffer? = null
    var savedInt: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    val receiver: `LogBodyFilterKt$BinaryLogBodyFilter$1` = receiver

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit on label marks a resumption; since filterAll then gets null arguments, it
        // must restore its inputs from the saved fields and continue at the step kept in the low
        // bits.
        label = label or Int.MIN_VALUE
        return receiver.filterAll(null, null, null, null, this)
    }
}
