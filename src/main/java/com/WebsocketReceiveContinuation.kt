/*
 * Holds the state of one suspended receiveDeserializedBase call so that it can be resumed. On
 * resumption, invokeSuspend records the outcome, marks stateBits and calls receiveDeserializedBase
 * again with null arguments and itself as the continuation, so the function can read its saved
 * values from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.serialization.WebsocketConverterNotFoundException
import io.ktor.serialization.WebsocketDeserializeException
import io.ktor.util.reflect.TypeInfo
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.serialization.receiveDeserializedBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of a suspended receiveDeserializedBase call; keeps its saved locals and resume label.
 */
class WebsocketReceiveContinuation(
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var session: Any? = null
    var typeInfo: TypeInfo? = null
    var data: Any? = null
    var converter: Any? = null
    var frame: Frame? = null
    var suspendResult: Any? = null
    var stateBits: Int = 0

    @Throws(WebsocketConverterNotFoundException::class, WebsocketDeserializeException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        // OR with Int.MIN_VALUE sets only the top bit and keeps the rest, so a stateBits of 1
        // becomes -2147483647.
        stateBits = stateBits or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation as its completion.
        @Suppress("UNCHECKED_CAST")
        return (WebSocketSession::receiveDeserializedBase as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>)
            .invoke(null, null, null, null, this)
    }
}
