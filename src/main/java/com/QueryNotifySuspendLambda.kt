/*
 * A suspend lambda that reports a query and its arguments to a listener held by a
 * QueryInterceptorStatement. invoke makes a fresh copy through create and runs it. The body never
 * suspends, so it finishes in one step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorStatement
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// kotlin.coroutines.Continuation<java.lang.Object>
class QueryNotifySuspendLambda(
    @JvmField val statement: QueryInterceptorStatement,
    @JvmField val queryArgs: List<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * Copies the statement and the captured argument list into a new instance bound to the given
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return QueryNotifySuspendLambda(statement, queryArgs, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * The scope argument is cast only to check its type; it is not kept.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as QueryNotifySuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the coroutine was started with a failure, before anything is reported.
        result.getOrThrow()
        val statement = this.statement
        // Passes the statement's b field and the stored argument list to onQuery on its d field.
        statement.d.onQuery(statement.b, this.queryArgs)
        return Unit
    }
}
