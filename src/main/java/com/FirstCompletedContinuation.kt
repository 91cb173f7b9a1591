/*
 * Bolts continuation that lets only the first of several tasks complete a shared
 * TaskCompletionSource. The shared AtomicBoolean can flip only once, and the winning task itself,
 * not its value, becomes the result.
 */
package com

import com.facebook.bolts.Continuation
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import java.util.concurrent.atomic.AtomicBoolean

class FirstCompletedContinuation(
    private val anyCompleted: AtomicBoolean,
    private val firstCompleted: TaskCompletionSource<Any?>,
    private val kind: Int
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        // Both kind values take identical steps.
        when (kind) {
            0 -> if (anyCompleted.compareAndSet(false, true)) {
                firstCompleted.setResult(task)
            } else {
                // A later task loses the compareAndSet, so its error is only read and its outcome
                // is dropped.
                task.error
            }
            else -> if (anyCompleted.compareAndSet(false, true)) {
                firstCompleted.setResult(task)
            } else {
                task.error
            }
        }
        return null
    }
}
