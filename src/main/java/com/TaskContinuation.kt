/*
 * Bolts continuation that passes the finished task, together with the stored completion source,
 * continuation, executor and optional cancellation token, to one of two Task companion helpers.
 * The choice depends on kind.
 */
package com

import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Continuation
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource

import java.util.concurrent.Executor

class TaskContinuation(
    private val completionSource: TaskCompletionSource<Any?>,
    private val continuation: Continuation<Any?, Any?>,
    private val executor: Executor,
    private val cancellationToken: CancellationToken?,
    private val kind: Int,
) : Continuation<Any?, Any?> {

    override fun then(task: Task<Any?>): Any? {
        // A kind of 0 calls completeImmediately, and any other value calls completeAfterTask.
        when (kind) {
            0 -> {
                Task.Companion.completeImmediately(completionSource, continuation, task, executor, cancellationToken)
            }

            else -> {
                Task.Companion.completeAfterTask(completionSource, continuation, task, executor, cancellationToken)
            }
        }
        // Returns null in both branches.
        return null
    }
}
