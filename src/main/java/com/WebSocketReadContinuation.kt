@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.websocket.WebSocketReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of a suspending read of [WebSocketReader].
 */
class WebSocketReadContinuation(
    val reader: WebSocketReader,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * savedLocal and label carry the read's state across suspension. result holds the value the
     * read resumed with.
     */
    var savedLocal: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspend function resumes with this continuation
        label = label or Int.MIN_VALUE
        return reader.a(this)
    }
}
