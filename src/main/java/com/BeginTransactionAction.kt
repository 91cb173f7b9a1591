/*
 * Whenever it is invoked, passes the statement BEGIN IMMEDIATE TRANSACTION with an empty argument
 * list to onQuery on the database's c member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorDatabase

class BeginTransactionAction(
    private val database: QueryInterceptorDatabase,
) {
    suspend operator fun invoke() {
        database.c.onQuery("BEGIN IMMEDIATE TRANSACTION", listOf<Any?>())
    }
}
