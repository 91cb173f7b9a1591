/*
 * Resumes a suspended call on a DefaultClientSSESession: invokeSuspend stores the result and sets
 * the top bit of label. It then calls the session's a with this object as the continuation. The
 * other fields, including the channel and the two string builders, are not touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.utils.io.ByteReadChannel
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    class SseSessionContinuation(
        val session: DefaultClientSSESession,
        completion: Continuation<Any?>?,
    ) : ContinuationImpl(completion) {
        var objectState: Any? = null
        var intState: Int = 0
        var otherIntState: Int = 0
        var channel: ByteReadChannel? = null
        var serializableValue: Serializable? = null
        var otherSerializableValue: Serializable? = null
        var stringBuilder: StringBuilder? = null
        var otherStringBuilder: StringBuilder? = null
        var result: Any? = null
        var otherObjectState: Any? = null
        var label: Int = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Keeps the unwrapped result value, not the Result wrapper.
            this.result = result.value
            this.label = this.label or java.lang.Integer.MIN_VALUE
            return this.session.a(null, this)
        }
    }
