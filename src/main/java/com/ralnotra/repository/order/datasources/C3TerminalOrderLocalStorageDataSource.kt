/*
 * Declares the single save operation for a terminal order record.
 */
package com.ralnotra.repository.order.datasources

import com.ralnotra.repository.order.models.C3TerminalOrderRecord

interface C3TerminalOrderLocalStorageDataSource {
    suspend fun save(record: C3TerminalOrderRecord)
}
