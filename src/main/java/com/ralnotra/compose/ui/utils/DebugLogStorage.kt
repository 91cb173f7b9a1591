package com.ralnotra.compose.ui.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Both lists share one mutex, so clear() can never interleave with a pending add.
 */
object DebugLogStorage {
    private val logs = MutableStateFlow<List<String>>(emptyList())
    private val networkLogs = MutableStateFlow<List<String>>(emptyList())
    /**
     * Each add reads the old list and then writes a new one. Without the lock, two concurrent adds
     * could read the same list and one entry would be lost.
     */
    private val mutex = Mutex()

    /**
     * Accessor for log messages as a StateFlow for use in Compose.
     *
     * @return A StateFlow of the current list of log messages
     */
    fun getLogsFlow(): StateFlow<List<String>> = logs.asStateFlow()

    /**
     * Accessor for network log messages as a StateFlow for use in Compose.
     *
     * @return A StateFlow of the current list of network log messages
     */
    fun getNetworkLogsFlow(): StateFlow<List<String>> = networkLogs.asStateFlow()

    /**
     * Adds a log message to the log storage.
     * Thread-safe: Uses a mutex to prevent concurrent modifications.
     *
     * @param log The log message to add
     */
    suspend fun addLog(log: String) {
        mutex.withLock {
            // The list is replaced, not mutated, so collectors of the StateFlow see each new
            // value.
            logs.value = logs.value + log
        }
    }

    /**
     * Adds a network log message to the network log storage.
     * Thread-safe: Uses a mutex to prevent concurrent modifications.
     *
     * @param log The network log message to add
     */
    suspend fun addNetworkLog(log: String) {
        mutex.withLock {
            networkLogs.value = networkLogs.value + log
        }
    }

    /**
     * Clears all log messages from the storage.
     * Thread-safe: Uses a mutex to prevent concurrent modifications.
     */
    suspend fun clear() {
        mutex.withLock {
            // Both resets run under one lock, so no add lands between them.
            logs.value = emptyList()
            networkLogs.value = emptyList()
        }
    }
}
