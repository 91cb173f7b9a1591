/*
 * Reports BEGIN IMMEDIATE TRANSACTION to a Room query-interceptor callback as a two-argument
 * suspend lambda. invoke ignores its first argument, builds a fresh copy bound to the supplied
 * continuation and runs it at once. invokeSuspend rethrows a failed result; otherwise it reports
 * the statement with an empty argument list and returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorDatabase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Reports the `BEGIN IMMEDIATE TRANSACTION` statement to the query callback of [database]. */
@Suppress("UNCHECKED_CAST")
class BeginImmediateTransaction(
    val database: QueryInterceptorDatabase,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BeginImmediateTransaction(database, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as BeginImmediateTransaction).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        database.c.onQuery("BEGIN IMMEDIATE TRANSACTION", emptyList())
        return Unit
    }
}
