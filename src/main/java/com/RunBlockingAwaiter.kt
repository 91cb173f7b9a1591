/*
 * Runs a suspend block on the dispatcher of an assigned scope and blocks the calling thread until
 * it finishes, returning its result or rethrowing its failure.
 */
package com

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class RunBlockingAwaiter<T>(
    private val block: suspend CoroutineScope.() -> T
) {
    lateinit var scope: CoroutineScope

    internal fun invokeSuspend(): T? {
        // scope must be assigned before the call, and its context must contain an interceptor;
        // otherwise this line throws.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!

        val deferred = CompletableDeferred<T?>()
        // UNDISPATCHED runs the block on the calling thread up to its first suspension, and
        // runCatching routes any exception into the deferred.
        GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
            deferred.runCatching { block() }.let { deferred.completeWith(it) }
        }
        // Keep waiting when the blocking wait gets interrupted before the result is there
        while (!deferred.isCompleted) {
            try {
                return runBlocking(dispatcher) { deferred.await() }
            } catch (e: InterruptedException) {
            }
        }
        // Reached only once the deferred has completed; getCompleted rethrows if the block failed.
        return deferred.getCompleted()
    }
}
