/*
 * Holds the paused state of the repository's install-logging call. On resume, invokeSuspend saves
 * the result, marks the label and calls logInstall again with itself as the continuation, so the
 * call can continue from its recorded point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resume state of [ActivityRepositoryImpl.logInstall]. */
public class LogInstallContinuation(public val repository: ActivityRepositoryImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public var savedValue: Any? = null

    public var result: Result<Any?> = Result.success(null)

    /**
     * For example, a label of 1 turns into Int.MIN_VALUE + 1 once invokeSuspend has run.
     */
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the callee that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return (this.repository::logInstall as (Continuation<Any?>) -> Any?)(this)
    }
}
