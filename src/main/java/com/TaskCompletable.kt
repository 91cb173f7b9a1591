/*
 * Wraps a task in a `Completable`, calling `taskProvider` again for every subscription, so each
 * subscriber gets its own task.
 */
package com

import android.app.Activity
import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import java.util.concurrent.Executor
import mcdonalds.core.rx.withListener

class TaskCompletable constructor(
    private val taskProvider: () -> Task<*>,
    private val executor: Executor? = null,
    private val activity: Activity? = null
) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        TaskCompletionDisposable(observer).apply disposable@ {
            // The observer receives the disposable before the listener is attached, so it can
            // already dispose by the time any callback arrives.
            observer.onSubscribe(this@disposable)
            // Passes the task, the optional executor and activity, and the disposable to
            // `withListener`.
            withListener(taskProvider() as Task<Any?>, executor, activity, this@disposable)
        }
    }
}
