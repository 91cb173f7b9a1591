/*
 * Bridges a Play services Task to an RxJava CompletableObserver or SingleObserver. The object
 * serves both as the task's completion listener and as the Disposable handed to the observer. When
 * the task finishes, onComplete unwraps it through await and forwards either success or the thrown
 * exception. Nothing is forwarded if dispose ran before that check.
 */
package com

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class TaskCompletionDisposable() : OnCompleteListener<Any?>, Disposable {
    private val disposed: AtomicBoolean = AtomicBoolean(false)
    /**
     * 0 selects the CompletableObserver path and 1 selects the SingleObserver path; the two
     * observer constructors set it together with observer.
     */
    private var observerType: Int = 0
    private var observer: Any? = null

    constructor(singleObserver: SingleObserver<Any>) : this() {
        this.observerType = 1
        this.observer = singleObserver
    }

    constructor(completableObserver: CompletableObserver) : this() {
        this.observerType = 0
        this.observer = completableObserver
    }

    /**
     * compareAndSet makes repeated calls no-ops. Only the flag is set, and nothing is removed from
     * the task.
     */
    override fun dispose() {
        this.disposed.compareAndSet(false, true)
    }

    override fun isDisposed(): Boolean {
        return this.disposed.get()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (this.observerType) {
            0 -> {
                val completableObserver: CompletableObserver = this.observer as CompletableObserver
                if (!this.disposed.get()) {
                    try {
                        // await throws for cancelled or failed tasks, and the catch turns that
                        // into onError.
                        await(task)
                        completableObserver.onComplete()
                    } catch (exception: Exception) {
                        completableObserver.onError(exception)
                    }
                }
            }
            else -> {
                val singleObserver: SingleObserver<Any> = this.observer as SingleObserver<Any>
                if (!this.disposed.get()) {
                    try {
                        // A null result becomes an IllegalStateException from error, which is
                        // delivered through onError, so onSuccess never receives null.
                        val result: Any =
                            await(task)
                                ?: error("Task $task returned empty result")
                        singleObserver.onSuccess(result)
                    } catch (exception: Exception) {
                        singleObserver.onError(exception)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun <T> await(task: Task<T>): T {
            // The checks run in order: not complete, then cancelled, then the task's own
            // exception. A task that was cancelled therefore reports a CancellationException even
            // if it also holds an exception.
            if (!task.isComplete) {
                throw IllegalStateException("Task $task not complete")
            }
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally")
            }
            val exception = task.exception
            if (exception != null) {
                throw exception
            }
            // T may be nullable, so a null result is returned unchanged here.
            return task.result
        }
    }
}
