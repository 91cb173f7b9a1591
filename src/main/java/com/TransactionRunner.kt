/*
 * Offers two ways to run a suspending block inside a Room transaction: through a pooled
 * connection's transactor, or through the database's begin and end transaction calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.room.RoomDatabase
import androidx.room.Transactor

// Runs the block in a write transaction on a pooled connection
suspend fun <R> RoomDatabase.useConnectionInternal(block: suspend () -> R): R =
    useConnection(false) { transactor ->
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) { block() }
    }

suspend fun <R> RoomDatabase.runInTransactionSuspending(block: suspend () -> R): R {
    beginTransaction()
    try {
        val result = block()
        // Success is marked only after block returns; if it throws, endTransaction still runs in
        // finally without it, so the transaction rolls back.
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
