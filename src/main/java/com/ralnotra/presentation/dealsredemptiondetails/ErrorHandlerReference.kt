/*
 * Wraps a RevolverErrorHandler instance as a suspend function of a Throwable and an Emitter,
 * forwarding both to handleError.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RevolverErrorHandler.handleError.
internal class ErrorHandlerReference(rcvr: Any?) : FunctionReferenceImpl(3, rcvr, RevolverErrorHandler::class.java, "handleError", "handleError(Ljava/lang/Object;Lcom/telnevel/revolver/Emitter;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (Throwable, Emitter) -> Any? {
    override suspend operator fun invoke(p1: Throwable, p2: Emitter): Any? {
        // The receiver given to the constructor must be a RevolverErrorHandler, or this cast
        // throws when invoked.
        return (receiver as RevolverErrorHandler).handleError(p1, p2)
    }
}
