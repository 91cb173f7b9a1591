/*
 * Suspension state object that re-enters useGraphSession: when resumed it stores the result, marks
 * the label and calls useGraphSession again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.config.UseCaseGraphContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumes [UseCaseGraphContext.useGraphSession] with this continuation. */
class GraphSessionContinuation(
    val graphContext: UseCaseGraphContext,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var block: Function1<*, *>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label and leaves its lower bits alone, so 1 becomes Int.MIN_VALUE +
        // 1.
        label = label or Int.MIN_VALUE
        return (graphContext::useGraphSession as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
