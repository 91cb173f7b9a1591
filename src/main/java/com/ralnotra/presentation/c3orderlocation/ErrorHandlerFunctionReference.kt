/*
 * Lets RevolverErrorHandler.handleError be used where a suspend (Throwable, Emitter) function is
 * expected, by forwarding both arguments to the bound handler.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RevolverErrorHandler.handleError, registered as the view model's error handler
class ErrorHandlerFunctionReference(receiver: Any?) : FunctionReferenceImpl(3, receiver, RevolverErrorHandler::class.java, "handleError", "handleError(Ljava/lang/Object;Lcom/telnevel/revolver/Emitter;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (Throwable, Emitter) -> Any? {
    /**
     * The arity of 3 given to the base matches the three parameters in the signature string, the
     * Continuation included.
     */
    override suspend fun invoke(error: Throwable, emitter: Emitter): Any? = (receiver as RevolverErrorHandler).handleError(error, emitter)
}
