/*
 * Holds one observable value and pushes each new value to the registered listeners. Every mutating
 * method is synchronized on the instance. A newly added listener gets the current value at once,
 * and asFlow adapts the same listener mechanism into a flow that drops nulls.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class MutableListenable<T: Any>(initialValue: T? = null) : Listenable<T> {
    private val listeners = hashSetOf<Listener<T>>()

    private var currentValue: T? = initialValue

    override val value: T?
        get() = currentValue

    @Synchronized
    override fun register(listener: Listener<T>) {
        // Registering a listener that is already present neither duplicates it nor replays the
        // value, and a null current value is never replayed.
        if (listeners.add(listener)) {
            value?.let(listener::onDataReceived)
        }
    }

    @Synchronized
    override fun unregister(listener: Listener<T>) {
        listeners.remove(listener)
    }

    @Synchronized
    override fun release() {
        listeners.clear()
        // Clearing first means the reset to null reaches no listener.
        setValue(null)
    }

    @Synchronized
    fun setValue(newValue: T?) {
        currentValue = newValue
        // Iterating a copy lets a listener register or unregister during delivery without a
        // concurrent-modification error, and null values are delivered too.
        listeners.toList().forEach { listener ->
            listener.onDataReceived(newValue)
        }
    }

    @Synchronized
    override fun let(blockValue: T, block: () -> Any?) {
        register(BlockListener(blockValue, block, this))
    }

    @Synchronized
    override fun let(scope: CoroutineScope, blockValue: T, block: () -> Any?) {
        register(ScopedBlockListener(blockValue, scope, block, this))
    }

    override fun asFlow(): Flow<T> = channelFlow {
        // Forwards every received value into the flow until the collector goes away
        val listener = object : Listener<T> {
            override fun onDataReceived(data: T?) {
                data?.let { trySend(it) }
            }
        }
        register(listener)
        awaitClose { unregister(listener) }
    }
}
