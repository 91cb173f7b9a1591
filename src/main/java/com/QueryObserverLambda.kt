/*
 * Calls d.onQuery with the statement's b and the list, returning its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorStatement

suspend fun QueryObserverLambda(query: QueryInterceptorStatement, it: List<*>) =
    query.d.onQuery(query.b, it)
