package com

import com.facebook.bolts.Continuation
import com.facebook.bolts.Task

/**
 * Returns a cancelled or faulted [Task] when the given one is, else a task with a null result.
 */
internal class TaskCompletionContinuation : Continuation<Any?, Any?> {
    /**
     * Cancellation is checked before failure. A successful result is dropped and replaced by null.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isCancelled) {
            return Task.cancelled<Any?>()
        }
        return if (task.isFaulted) {
            Task.forError(task.error)
        } else Task.forResult(null)
    }
}
