/*
 * Mutable holder for a framework SQLite database reference, null until assigned.
 */
package com;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class DatabaseRefHolder {
    public FrameworkSQLiteDatabase database = null;
}
