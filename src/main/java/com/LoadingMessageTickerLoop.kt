/*
 * Cycles a shared index through a list of messages, writing each one to a Compose state until the
 * scope is cancelled.
 */
package com

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LoadingMessageTickerLoop(
    private val index: Ref.IntRef,
    private val messages: List<Any?>,
    private val state: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    // Shows the next message every three seconds, starting over after the last one.
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(3000L)
            // Checked before the read, so an index past the end, such as 3 with 3 messages,
            // restarts at 0; the list must not be empty.
            if (index.element >= messages.size) {
                index.element = 0
            }
            val message = messages[index.element] as String
            state.value = message
            index.element++
        }
    }
}
