@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.market.MarketRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Состояние приостановленного вызова [MarketRepositoryImpl.fetchLocation].
 */
class MarketRepositoryContinuation(
    val repository: MarketRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    // Значение, сохранённое между точками приостановки.
    var pendingState: Any? = null
    // Результат, с которым корутина возобновлена.
    var pendingResult: Any? = null
    // Метка состояния; старший бит помечает повторный вход.
    var continuationFlags: Int = 0

    // Сохраняет результат возобновления и снова входит в исходную функцию.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.pendingResult = result
        // Storing the Result object itself keeps a failure as well as a value for the re-entered
        // call.
        this.continuationFlags = this.continuationFlags or Int.MIN_VALUE
        // OR sets the sign bit and leaves the state bits alone, so a label of 2 becomes
        // Int.MIN_VALUE + 2.
        return (this.repository::fetchLocation as (Continuation<Any?>) -> Any?)(this)
    }
}
