/*
 * A suspend predicate that turns its numeric argument into a Float and answers whether it is
 * greater than zero. Each invoke builds a fresh instance through create and runs it at once, so no
 * state is shared between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PositiveFloatSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    var value: Float = 0f

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PositiveFloatSuspendLambda(2, completion as Continuation<Any?>)
        lambda.value = (value as Number).toFloat()
        return lambda as Continuation<Unit>
    }

    override fun invoke(argument: Any?, continuation: Any?): Any? {
        val floatValue = (argument as Number).toFloat()
        return (create(floatValue, continuation as Continuation<*>) as PositiveFloatSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the test; for example 0.5 yields true, while 0 and
        // -0.0 yield false.
        result.getOrThrow()
        return value > 0f
    }
}
