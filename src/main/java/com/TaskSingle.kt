/*
 * Adapts a Play services Task into an RxJava Single whose every subscription calls taskProvider
 * again, so each subscriber triggers its own call.
 */
package com

import android.app.Activity
import com.google.android.gms.tasks.Task
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Executor
import mcdonalds.core.rx.withListener

/**
 * Single that subscribes to the [Task] produced by [taskProvider] on each subscription.
 */
class TaskSingle<T>(
    val taskProvider: () -> Task<T>,
    val executor: Executor? = null,
    val activity: Activity? = null
) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        // The observer receives the disposable before the listener is attached, so it can dispose
        // before any result arrives.
        TaskCompletionDisposable(observer as SingleObserver<Any>).let { disposable ->
            observer.onSubscribe(disposable)
            withListener(taskProvider() as Task<Any?>, executor, activity, disposable)
        }
    }
}
