/*
 * Suspending callback that passes a query string and its bind arguments to onQuery on the
 * database's c member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.room.support.QueryInterceptorDatabase

internal class QueryNotifyLambda2(
    private val database: QueryInterceptorDatabase,
    private val query: String,
    private val bindArgs: List<Any?>,
) {
    suspend operator fun invoke() {
        database.c.onQuery(query, bindArgs)
    }
}
