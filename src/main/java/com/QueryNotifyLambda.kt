/*
 * Suspending block that passes the given SQL query, with an empty argument list, to onQuery on the
 * object held in the QueryInterceptorDatabase field c.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorDatabase

import kotlinx.coroutines.CoroutineScope

class QueryNotifyLambda(
    @JvmField val supportSQLiteDatabase: QueryInterceptorDatabase,
    @JvmField val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.supportSQLiteDatabase.c.onQuery(this.query, emptyList())
    }
}
