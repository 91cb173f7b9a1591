/*
 * Turns an error handler instance into a suspend (Throwable, Emitter) function, so errors can be
 * passed with their Emitter to handleError through a plain function value.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend reference to RevolverErrorHandler.handleError.
class ViewModelErrorHandlerReference(receiver: Any?) : FunctionReferenceImpl(3, receiver, RevolverErrorHandler::class.java, "handleError", "handleError(Ljava/lang/Object;Lcom/telnevel/revolver/Emitter;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (Throwable, Emitter) -> Any? {
    /**
     * The arity of 3 counts the Continuation parameter that appears in the signature string; a
     * receiver that is not a RevolverErrorHandler throws ClassCastException here.
     */
    override suspend operator fun invoke(error: Throwable, emitter: Emitter): Any? {
        return (this.receiver as RevolverErrorHandler).handleError(error, emitter)
    }
}
