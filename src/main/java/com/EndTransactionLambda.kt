/*
 * A two-argument suspend lambda that tells the database's query callback that "END TRANSACTION"
 * ran, with an empty argument list. It never suspends, so one pass of invokeSuspend finishes it
 * and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorDatabase
import kotlin.collections.emptyList
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * @param database The database whose query callback is told about `END TRANSACTION`.
 */
class EndTransactionLambda(private val database: QueryInterceptorDatabase, completion: kotlin.coroutines.Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    /**
     * Each call builds a fresh instance through create and runs it at once, so no state carries
     * over between calls.
     */
    override fun invoke(scope: CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? = (create(scope, completion) as EndTransactionLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return EndTransactionLambda(database, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown here, so the callback is not notified.
        result.getOrThrow()
        database.queryCallback.onQuery("END TRANSACTION", emptyList<Any>())
        return Unit
    }
}
