package com

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope

class RoomConnectionLambda(
    private val database: RoomDatabase,
    private val block: suspend SQLiteConnection.() -> Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Runs the block with a connection from the database, with the read-only or writable choice
     * made below.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Variant 0 uses a read-only connection, any other a writable one
        return database.useConnection(variant == 0, block)
    }
}
