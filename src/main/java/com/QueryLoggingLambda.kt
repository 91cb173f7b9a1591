/*
 * Suspending callback that passes one query's SQL text and the bind arguments cached in a
 * QueryInterceptorProgram to onQuery.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorDatabase
import androidx.room.support.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryLoggingLambda(
    private val supportDatabase: QueryInterceptorDatabase,
    private val query: SupportSQLiteQuery,
    private val programArguments: QueryInterceptorProgram
) {
    public suspend fun invoke() {
        // bindArgsCache is read when invoke runs, not when this object is built.
        supportDatabase.c.onQuery(query.sql, programArguments.bindArgsCache)
    }
}
