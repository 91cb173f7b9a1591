/*
 * A suspend lambda that sends the statement BEGIN EXCLUSIVE TRANSACTION, with an empty argument
 * list, to the query callback of the wrapped QueryInterceptorDatabase.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.support.QueryInterceptorDatabase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class BeginExclusiveTransaction(@JvmField val target: QueryInterceptorDatabase, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each create builds a new instance bound to the same database, so every run gets its own
        // continuation state.
        return BeginExclusiveTransaction(target, completion as Continuation<Any?>)
    }
    
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The scope argument is only cast. The new instance starts at once with a successful Unit
        // result.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as BeginExclusiveTransaction)
            .invokeSuspend(Result.success(Unit))
    }
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        // A failed resumption result is rethrown here, so the query callback is never reached.
        result.throwOnFailure()
        target.c.onQuery("BEGIN EXCLUSIVE TRANSACTION", emptyList())
        return Unit
    }
}
