/*
 * Supplies cursors for Android's raw query path, binding arguments onto the SQLiteQuery the
 * framework passes in before the cursor is built. The payload is cast to the type its kind
 * expects, so a mismatched pair throws ClassCastException. Both binding kinds return a plain
 * SQLiteCursor over the same driver, edit table and the now-bound query.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

// kind 0 binds collected arguments by type, 1 binds a SupportSQLiteQuery, otherwise delegates to the payload
class SqliteCursorFactory(val payload: Any?, val kind: Int) : SQLiteDatabase.CursorFactory {
    override fun newCursor(database: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        when(kind) {
            0 -> {
                // The type code read from d at each position picks which parallel array supplies
                // the value: 1 reads e and binds a long, 2 reads f as a double, 3 reads g as a
                // string, 4 reads h as a blob, and 5 binds null. Any other code leaves that
                // position unbound.
                val androidBindings = payload as androidx.sqlite.driver.a_2
                // The non-null assertion throws before any binding if the framework passes no
                // query.
                query!!
                // SQLite parameter positions are 1-based, so slot 0 of the arrays is never read; a
                // d of size 3 binds positions 1 and 2.
                var index = 1
                val length = androidBindings.d.size
                while (index < length) {
                    val type = androidBindings.d.get(index)
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type == 5) {
                                        fun bindNull(position: Int) {
                                            query.bindNull(position)
                                        }

                                        bindNull(index)
                                    }
                                } else {
                                    fun bindBlob(position: Int, value: ByteArray) {
                                        query.bindBlob(position, value)
                                    }

                                    val blobIndex = index
                                    val blobValue = androidBindings.h[index]
                                    bindBlob(blobIndex, blobValue)
                                }
                            } else {
                                fun bindString(position: Int, value: String) {
                                    query.bindString(position, value)
                                }

                                val stringIndex = index
                                val stringValue = androidBindings.g[index]
                                bindString(stringIndex, stringValue)
                            }
                        } else {
                            fun bindDouble(position: Int, value: Double) {
                                query.bindDouble(position, value)
                            }

                            val doubleIndex = index
                            val doubleValue = androidBindings.f[index]
                            bindDouble(doubleIndex, doubleValue)
                        }
                    } else {
                        fun bindLong(position: Int, value: Long) {
                            query.bindLong(position, value)
                        }

                        val longIndex = index
                        val longValue = androidBindings.e[index]
                        bindLong(longIndex, longValue)
                    }
                    ++index
                }
                return SQLiteCursor(driver, editTable, query)
            }

            1 -> {
                val sqliteQuery = payload as SupportSQLiteQuery
                val companion = FrameworkSQLiteDatabase.Companion
                // Wrapping the query in a FrameworkSQLiteProgram lets SupportSQLiteQuery.bindTo
                // write its arguments straight onto it.
                val frameworkSQLiteProgram = FrameworkSQLiteProgram(query!!)
                sqliteQuery.bindTo(frameworkSQLiteProgram)
                return SQLiteCursor(driver, editTable, query)
            }

            else -> {
                val composeActionLambda2 = payload as ComposeActionLambda2
                val companion = FrameworkSQLiteDatabase.Companion
                // The payload builds the cursor itself from all four framework arguments; a result
                // that is not a Cursor fails the cast.
                return composeActionLambda2.invoke(database, driver, editTable, query) as Cursor
            }
        }
    }
}
