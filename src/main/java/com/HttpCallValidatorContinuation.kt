/*
 * Keeps the suspended state of the HttpCallValidator response check in Ktor, with fields for the
 * response, an iterator, an index and label for the resume point. invokeSuspend stores the result,
 * sets the sign bit of label and re-enters the validator with null arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.plugins.`_access$HttpCallValidator$lambda$0$validateResponse`
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HttpCallValidatorContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var previous: Any? = null
    var response: HttpResponse? = null
    var current: Any? = null
    var iterator: Iterator<*>? = null

    var validated: Any? = null
    var cause: Any? = null
    var index = 0

    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        result = p1
        label = this.label or Int.MIN_VALUE
        val obj = `_access$HttpCallValidator$lambda$0$validateResponse`(null, null, this)
        // Whatever the validator returns, including a suspension marker, is passed through
        // unwrapped.
        return obj
    }
}
