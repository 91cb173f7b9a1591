/*
 * Holds the state of a suspended logOfferImpression call on the repository. When invokeSuspend
 * runs, it records the result, sets the sign bit of label and re-enters logOfferImpression with
 * this object as the continuation, passing 0 and null for the other two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [ActivityRepositoryImpl.logOfferImpression]. */
class LogOfferImpressionContinuation(
    val repository: ActivityRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var intScratch: Int = 0
    var scratch: Any? = null
    var scratch2: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return (repository::logOfferImpression as (Any?, Any?, Continuation<Any?>) -> Any?)(0, null, this)
    }
}
