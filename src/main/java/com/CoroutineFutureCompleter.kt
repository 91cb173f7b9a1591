package com

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] and forwards its outcome to [completer]: the result, a cancellation or a failure.
 */
class CoroutineFutureCompleter(
    private val block: suspend CoroutineScope.() -> Any?,
    private val completer: CallbackToFutureAdapter.Completer<Any>,
) {
    /**
     * CancellationException must be caught before Throwable, so a cancelled block cancels the
     * future instead of failing it with an exception.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val result = block(scope)
            completer.set(result)
        } catch (e: CancellationException) {
            completer.setCancelled()
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }
}
