/*
 * Opens a version-1 SQLite database that holds one key-value table.
 */
package com.aldabex.mobile.common

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class KeyValueDatabaseHelper(context: Context, dbName: String) : SQLiteOpenHelper(DatabaseContext(context), dbName, null, 1) {
    
    override fun onCreate(db: SQLiteDatabase) {
        // UNIQUE allows only one row per key, while _value may be null.
        db.execSQL(
        """CREATE TABLE IF NOT EXISTS ftr_key_value (
    _id    INTEGER PRIMARY KEY AUTOINCREMENT,
    _key   TEXT NOT NULL UNIQUE,
    _value TEXT
);""")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade discards every stored pair and recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS ftr_key_value")
        db.execSQL(
        """CREATE TABLE IF NOT EXISTS ftr_key_value (
    _id    INTEGER PRIMARY KEY AUTOINCREMENT,
    _key   TEXT NOT NULL UNIQUE,
    _value TEXT
);""")
    }
}
