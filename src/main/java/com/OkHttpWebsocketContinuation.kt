@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.engine.okhttp.OkHttpWebsocketSession
import io.ktor.client.request.HttpRequestData
import io.ktor.util.date.GMTDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of executeWebSocketRequest on engine.
 */
class OkHttpWebsocketContinuation(
    val engine: OkHttpEngine,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    // Значения, сохраняемые между точками приостановки.
    var firstSpill: Any? = null
    /**
     * These slots hold the request, context, request time and session between suspension points.
     */
    var secondSpill: Any? = null
    var context: CoroutineContext? = null
    var receiver: HttpRequestData? = null
    var requestTime: GMTDate? = null
    var receiver2: Any? = null
    var session: OkHttpWebsocketSession? = null
    // Результат, с которым корутина возобновлена.
    var result: Any? = null
    // Метка состояния; старший бит помечает повторный вход.
    var label: Int = 0

    // Сохраняет результат возобновления и снова входит в исходную функцию.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // A label of 3 becomes Int.MIN_VALUE + 3. The state bits stay unchanged.
        this.label = this.label or Int.MIN_VALUE
        // The null arguments are placeholders on re-entry. The call is given this continuation.
        return OkHttpEngine.`access$executeWebSocketRequest`(this.engine, null, null, null, null, this)
    }
}
