/*
 * Wraps the Rx2 bridge's handleUndeliverableException as a two-argument function object, so a
 * Throwable and its coroutine context can be handed to it wherever a function value is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.rx2.handleUndeliverableException

class UndeliverableExceptionHandler(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Throwable, CoroutineContext, Any?> {
    override fun invoke(cause: Throwable, context: CoroutineContext) {
        handleUndeliverableException(cause, context)
    }

    companion object {
        /**
         * The companion builds one shared instance with arity 2 and the handler's JVM signature.
         * Class.forName runs at companion initialization and throws if the owner class is absent.
         */
        val handler: UndeliverableExceptionHandler = UndeliverableExceptionHandler(
            2,
            Class.forName("kotlinx.coroutines.rx2.RxCancellableKt"),
            "handleUndeliverableException",
            "handleUndeliverableException(Ljava/lang/Throwable;Lkotlin/coroutines/CoroutineContext;)V",
            1
        )
    }
}
