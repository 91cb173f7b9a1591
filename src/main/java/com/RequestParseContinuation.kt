/*
 * Resumes a suspended HttpParserKt.parseRequest call. Each resumption stores the result, sets the
 * sign bit of label and calls parseRequest with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import io.ktor.http.HttpMethod
import io.ktor.http.cio.HttpParserKt
import io.ktor.http.cio.internals.CharArrayBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for HttpParserKt.parseRequest.
 */
class RequestParseContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * invokeSuspend never writes these fields, so builder, method, text and the other saved values
     * persist across resumptions.
     */
    var savedObject: Any? = null
    var builder: CharArrayBuilder? = null
    var otherSavedObject: Any? = null
    var method: HttpMethod? = null
    var sequence: CharSequence? = null
    var text: String? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as resuming this continuation.
        label = label or Int.MIN_VALUE
        // The call's return value is returned unchanged, whether or not it is a suspension marker.
        return HttpParserKt.parseRequest(null, this)
    }
}
