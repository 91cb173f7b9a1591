/*
 * Holds the resume state for the scheduled-task suspend function of the Rx scheduler bridge. Each
 * resume stores the result, flags the label and calls the bridge function again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.rx2.RxSchedulerKt

/** Continuation state of the task scheduled by the Rx scheduler bridge. */
class ScheduleTaskContinuation : ContinuationImpl {

    @JvmField var `$taskRef`: AtomicReference<*>? = null
    @JvmField var `$context`: CoroutineContext? = null
    @JvmField var `$task`: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        this.label = this.label or Integer.MIN_VALUE
        // Apart from the nulls, only this object is passed, so the fields above are the only other
        // state that reaches the re-entered call.
        return RxSchedulerKt.`_access$scheduleTask$task`(null, null, null, this)
    }

    constructor(continuation: Continuation<Any?>?) : super(continuation)
}
