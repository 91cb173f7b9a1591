/*
 * Resumption state for repository.getActionCards; it keeps the last result and a label, and on
 * resume re-enters getActionCards with itself as the only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.advertisement.AdvertisementRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdvertisementCardsContinuation(
    val repository: AdvertisementRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit but keeps the lower bits, e.g. label 2 becomes Int.MIN_VALUE or 2.
        this.label = this.label or Int.MIN_VALUE
        return (repository::getActionCards as (Continuation<Any?>) -> Any?)(this)
    }
}
