/*
 * Continuation for a suspended Ktor CIO multipart part-header parse. invokeSuspend stores the
 * resumed result, marks state and calls the parser again through MultipartKt with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.http.cio.MultipartKt
import io.ktor.http.cio.internals.CharArrayBuilder
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PartHeadersParseContinuation(completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var publisher: Any? = null
    var headerBuilder: io.ktor.http.cio.internals.CharArrayBuilder? = null
    /**
     * Replaced with the resumed outcome before the parser is re-entered, so the parser sees how
     * the last suspension ended.
     */
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    @Throws(EOFException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as resumed so the parser reads its state back from this continuation
        this.state = this.state or (-2147483648)
        return MultipartKt.`_access$parsePartHeadersImpl`(null, this)
    }
}
