/*
 * Stores string pairs in the ftr_key_value table (_key, _value) of a SQLite database obtained
 * through KeyValueDatabaseHelper. The writable database is opened once in the constructor and
 * shared by every call. Each operation is synchronized on the instance, catches its own failure,
 * logs it through SDKLogger with the database name, and returns false, null or nothing instead of
 * throwing. close releases the helper.
 */
package com.aldabex.mobile.common

import android.content.ContentValues
import android.content.Context
import java.io.Closeable

class KeyValueDatabase(context: Context, private val databaseName: String): Closeable {
    private val helper = KeyValueDatabaseHelper(context.applicationContext, databaseName)

    /**
     * Opened eagerly, so a database that cannot be opened makes the constructor throw.
     */
    private val database = helper.writableDatabase

    override fun close() {
        helper.close()
    }

    @Synchronized
    fun deleteValue(key: String): Boolean {
        val result = runCatching {
            // This return leaves deleteValue directly, so the code below runs only on failure. A
            // missing key deletes no rows and gives false.
            return database.delete("ftr_key_value", "_key = ?", arrayOf(key)) > 0
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            SDKLogger.e(databaseName, "deleteValue($key) failed", exception, true)
            return false
        }
        return result.getOrThrow()
    }

    @Synchronized
    fun getValue(key: String): String? {
        val result = kotlin.runCatching {
            // Limit "1" reads at most one row; null results when no row matches or the query
            // fails.
            database.query("ftr_key_value", arrayOf("_value"), "_key = ?", arrayOf(key), null, null, null, "1").use { cursor ->
                if (cursor.moveToFirst()) {
                    return@use cursor.getString(0)
                }
                return@use null
            }
        }

        val exception = result.exceptionOrNull()
        if (exception != null) {
            SDKLogger.e(databaseName, "getValue($key) failed", exception, true)
        }
        return result.getOrNull()
    }

    @Synchronized
    fun setValue(key: String, value: String) {
        val contentValues = ContentValues(2)
        contentValues.put("_key", key)
        contentValues.put("_value", value)
        val result = runCatching {
            // replace is INSERT OR REPLACE, so a row clashing on a unique column is overwritten.
            // The schema comes from the helper. Failure is only logged, never reported to the
            // caller.
            database.replace("ftr_key_value", null, contentValues)
        }

        val exception = result.exceptionOrNull()
        if (exception != null) {
            SDKLogger.e(databaseName, "setValue($key) failed", exception, true)
        }
    }
}
