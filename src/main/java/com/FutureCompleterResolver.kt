/*
 * Bridges deferred to a CallbackToFutureAdapter future. Attaching the completer registers a
 * completion handler on deferred: DeferredCompletionHandler for id 0 and JobCompleterCallback for
 * any other id.
 */
package com

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

class FutureCompleterResolver(
    @JvmField val deferred: Deferred<Any?>,
    @JvmField val future: Any?,
    @JvmField val id: Int
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (id) {
            0 -> deferred.invokeOnCompletion(DeferredCompletionHandler(completer, deferred))
            else -> deferred.invokeOnCompletion(JobCompleterCallback(completer, deferred, 18))
        }

        // CallbackToFutureAdapter uses this return value only as the future's descriptive tag.
        return future
    }

}
