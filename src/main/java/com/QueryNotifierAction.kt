/*
 * Forwards the statement's b and the bound argument list to onQuery on its d, without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.room.support.QueryInterceptorStatement

internal class QueryNotifierAction(
    private val statement: QueryInterceptorStatement,
    private val arguments: List<Any?>,
) {
    suspend operator fun invoke() {
        statement.d.onQuery(statement.b, arguments)
    }
}
