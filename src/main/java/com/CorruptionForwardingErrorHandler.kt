package com

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Hands a corrupted framework database to the callback as its wrapped database. */
class CorruptionForwardingErrorHandler(
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val wrapperFactory: DatabaseHolder,
) : DatabaseErrorHandler {
    /**
     * Wraps dbObj through wrapperFactory so the callback gets the same SupportSQLiteDatabase type
     * as on open.
     */
    override fun onCorruption(dbObj: SQLiteDatabase) {
        callback.onCorruption(DatabaseOpenHelper.helperCompanion.getWrappedDb(wrapperFactory, dbObj))
    }
}
