/*
 * Suspends while calling onQuery on the statement's d field, passing its b field and the given
 * argument list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorStatement

public suspend fun QueryNotifyCoroutine2(statement: QueryInterceptorStatement, args: List<Any?>): Unit =
    statement.d.onQuery(statement.b, args)
