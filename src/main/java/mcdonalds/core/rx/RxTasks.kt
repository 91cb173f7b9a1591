/*
 * Wraps Google Play Services Task work as RxJava Completable or Single values. Each wrapper takes
 * a lambda that creates the task rather than the task itself. The overload pairs differ only in
 * where the completion listener runs. withListener holds that choice: an explicit executor wins,
 * then an activity, then the default main-thread registration.
 */
package mcdonalds.core.rx

import android.app.Activity
import com.TaskCompletable
import com.TaskSingle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Executor

fun <T> toCompletable(taskProvider: () -> Task<T>): Completable {
    return TaskCompletable(taskProvider)
}

fun <T> toSingle(taskProvider: () -> Task<T>): Single<T> {
    return TaskSingle(taskProvider)
}

fun <T> toCompletable(executor: Executor, taskProvider: () -> Task<T>): Completable {
    return TaskCompletable(taskProvider, executor)
}

fun <T> toSingle(executor: Executor, taskProvider: () -> Task<T>): Single<T> {
    return TaskSingle(taskProvider, executor)
}

fun <T> toCompletable(activity: Activity, taskProvider: () -> Task<T>): Completable {
    // The named argument skips the executor parameter, so only the activity is passed.
    return TaskCompletable(taskProvider, activity = activity)
}

fun <T> toSingle(activity: Activity, taskProvider: () -> Task<T>): Single<T> {
    return TaskSingle(taskProvider, activity = activity)
}

// Registers the listener on the executor if given, else bound to the activity, else on the main thread.
internal fun <T> withListener(
    task: Task<T>,
    executor: Executor?,
    activity: Activity?,
    listener: OnCompleteListener<T>
) {
    // If both executor and activity are given, the executor is used and the activity is ignored.
    when {
        executor != null -> task.addOnCompleteListener(executor, listener)
        // Play Services removes an activity-scoped listener when that activity stops.
        activity != null -> task.addOnCompleteListener(activity, listener)
        else -> task.addOnCompleteListener(listener)
    }
}
