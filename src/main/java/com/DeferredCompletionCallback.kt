/*
 * Completion handler that passes a finished Deferred's outcome to a CallbackToFutureAdapter
 * completer: the value on success, cancellation on CancellationException, otherwise the failure
 * itself.
 */
package com

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class DeferredCompletionCallback(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<Any?>
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            // A null throwable means normal completion, so getCompleted can return the value.
            completer.set(deferred.getCompleted())
        } else if (throwable is CancellationException) {
            completer.setCancelled()
        } else {
            completer.setException(throwable)
        }
    }
}
