/*
 * Suspend lambda that reports a query by calling onQuery on statement.d with statement.b and
 * bindArgs. invoke builds a fresh copy through create and runs it at once, and the body never
 * suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class QueryNotifyCoroutine(
    val statement: QueryInterceptorStatement,
    val bindArgs: List<Any?>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        QueryNotifyCoroutine(statement, bindArgs, completion as Continuation<Any?>)

    /**
     * p1 must be a CoroutineScope, or the cast throws ClassCastException.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as QueryNotifyCoroutine).
            invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result rethrows here, so onQuery is skipped.
        result.getOrThrow()
        statement.d.onQuery(statement.b, bindArgs)
        return Unit
    }
}
