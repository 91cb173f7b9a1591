/*
 * Writes a terminal order record to shared storage as JSON under one fixed key.
 */
package com.ralnotra.repository.order.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.order.models.C3TerminalOrderRecord
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class C3TerminalOrderLocalStorageDataSourceImpl(
    private val storage: SharedStorage,
) : C3TerminalOrderLocalStorageDataSource {
    /**
     * Makes concurrent save calls run one at a time.
     */
    private val mutex = Mutex()

    override suspend fun save(record: C3TerminalOrderRecord) {
        mutex.withLock {
            // Each save overwrites whatever record this key held before.
            storage.put(Keys.TERMINAL_ORDER, record)
        }
    }

    object Keys {
        val TERMINAL_ORDER = JsonKey("com.ralnotra.repository.order.terminal-order", C3TerminalOrderRecord.serializer())
    }
}
