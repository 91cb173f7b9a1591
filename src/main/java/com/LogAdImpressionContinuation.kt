/*
 * Continuation for the suspending logAdImpression call on ActivityRepositoryImpl. On resume it
 * stores the Result, marks label and calls logAdImpression again, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LogAdImpressionContinuation(private val repository: ActivityRepositoryImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var flag: Int = 0

    var savedArg1: Any? = null

    var savedArg2: Any? = null

    var savedArg3: Any? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 2
        // becomes Integer.MIN_VALUE + 2.
        this.label = this.label or Integer.MIN_VALUE
        return (repository::logAdImpression as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(0, null, null, this)
    }
}
