/*
 * Holds the suspended state for ActivityRepositoryImpl.logNotificationClicked: on resume it stores
 * the result, flags label and calls the method again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LogNotificationClickedContinuation(
    val repository: ActivityRepositoryImpl, continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var labelNum = 0
    var sceneId: Any? = null
    var resultValue: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result
        // In the Kotlin coroutine convention, the sign bit tells the callee this call resumes a
        // suspension and is not a fresh call.
        label = label or Int.MIN_VALUE
        // Each resume re-enters with 0 as the Int argument.
        return (repository::logNotificationClicked as (Int, Continuation<Any?>) -> Any?)(0, this)
    }
}
