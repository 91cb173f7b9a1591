/*
 * Adapts a MutableListenable into a cold Flow. Each collection registers a fresh listener that
 * forwards values into the flow's channel. It unregisters that listener when the collector stops.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Flow that emits every non-null value reported by the listenable
internal class ListenableFlow<T>(private val listenable: MutableListenable<T>) {
    fun flow(): Flow<T> = callbackFlow {
        awaitListener()
    }
    private suspend fun ProducerScope<T>.awaitListener() {
        val listener = listener()
        listenable.register(listener)
        // awaitClose suspends until the channel closes; callbackFlow requires it, and its block
        // removes the listener.
        awaitClose { listenable.unregister(listener) }
    }

    private fun ProducerScope<T>.listener() = MutableListenable.Listener<T> {
        sendIfNotNull(it)
    }

    companion object {
        private fun <T> ProducerScope<T>.sendIfNotNull(item: T?) {
            if (item != null) {
                // trySend does not suspend; if the channel buffer is full the value is dropped.
                trySend(item)
            }
        }
    }
}
