/*
 * Callable reference to MutexLockScope.processResultSelectSend, shared through INSTANCE: invoking
 * it with a scope and an element sends the element, throws any exception the send returns, and
 * otherwise returns the scope.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProcessResultSelectSendReference2 constructor(
    arity: Int,
    owner: Class<out Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    /**
     * The third argument is ignored; it exists only to match arity 3.
     */
    public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val scope = p0 as MutexLockScope
        val exception = scope.sendElement(p1)
        if (exception != null) {
            throw exception
        }
        return scope
    }

    public companion object {
        @JvmField
        val `INSTANCE`: ProcessResultSelectSendReference2 = ProcessResultSelectSendReference2(
            3,
            MutexLockScope::class.java,
            "processResultSelectSend",
            "processResultSelectSend(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    }
}
