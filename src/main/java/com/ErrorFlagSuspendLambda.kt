/*
 * Each invoke builds a fresh instance on the given continuation and runs its body at once, so the
 * shared BooleanRef is the only state that carries across calls and across handler instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/** Flow error handler that records in [flag] that an error was caught. */
public class ErrorFlagSuspendLambda(
    public val flag: Ref.BooleanRef,
    continuation: Continuation<Any?>?,
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(collector: Any?, error: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return ErrorFlagSuspendLambda(flag, continuation as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result rethrows here, before the flag can be set.
        result.getOrThrow()
        flag.element = true
        return Unit
    }
}
