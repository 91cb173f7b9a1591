/*
 * Suspend lambda that reports one query to QueryInterceptorDatabase's c.onQuery with an empty
 * argument list, then finishes without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class QueryLogSuspendLambda(
    val database: QueryInterceptorDatabase,
    val query: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each start gets a fresh copy bound to the given completion, so one instance can be launched
     * more than once.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = QueryLogSuspendLambda(database, query, completion as Continuation<Any?>)
        return lambda
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val instance = create(scope, continuation) as QueryLogSuspendLambda
        // Starting with a success of Unit runs the body at once, and its Unit return becomes the
        // lambda's result.
        val result = instance.invokeSuspend(Result.success(Unit))
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // A failed Result is rethrown before the query is reported.
        result.getOrThrow()
        database.c.onQuery(query, emptyList())
        return Unit
    }
}
