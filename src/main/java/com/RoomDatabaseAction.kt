package com

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class RoomDatabaseAction(
    val database: RoomDatabase,
    val kind: Int // 0 = end transaction, 1 = create open helper (not implemented), otherwise c()
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // ends the transaction on the writable database
                value as SupportSQLiteDatabase
                database.openHelper.writableDatabase.endTransaction()
                // With nested transactions, refresh only after the outermost one has ended.
                if (!database.inTransaction()) {
                    database.invalidationTracker.refreshVersionsAsync()
                }
                Unit
            }
            1 -> {
                // creating an open helper from the configuration is not implemented
                value as DatabaseConfiguration
                throw NotImplementedError()
            }
            else -> {
                // The cast fails with ClassCastException before c() runs if the value is not a
                // database.
                value as SupportSQLiteDatabase
                database.c()
                Unit
            }
        }
    }
}
