/*
 * Keeps the progress of a suspended notification-received logging call in the repository and
 * re-enters that call when the coroutine resumes. It passes itself as the continuation so that the
 * call can read its saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ActivityRepositoryLogContinuation(
    val repository: ActivityRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * label records which suspension point the call reached, and state and result carry values
     * across that point.
     */
    var label = 0
    var state: Any? = null
    var result: Any? = null
    var resultFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed
        this.resultFlags = resultFlags or Int.MIN_VALUE
        return (repository::logNotificationReceived as (Any?, Continuation<Any?>) -> Any?)(0, this)
    }
}
