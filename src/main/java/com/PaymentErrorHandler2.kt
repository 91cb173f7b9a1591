/*
 * Acts as a flow's three-argument error callback for MasterCardCreditCardFragment: invoke builds a
 * fresh handler with the same mode, stores the thrown error in it and runs its invokeSuspend at
 * once, which reports the error through handleError. Nothing suspends, so each call returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Flow error handlers of the payment fragment; mode 0 ignores cancellation.
class PaymentErrorHandler2(
    val fragment: MasterCardCreditCardFragment,
    continuation: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Written by invoke on the fresh copy before invokeSuspend reads it; it stays null when the
     * throwable argument is null.
     */
    var error: Throwable? = null

    override fun invoke(collector: Any?, throwable: Any?, completion: Any?): Any? {
        when (mode) {
            0 -> {
                val handler = PaymentErrorHandler2(fragment, completion as Continuation<Any?>?, 0)
                handler.error = throwable as Throwable?
                return handler.invokeSuspend(Result.success<Any?>(Unit))
            }
            else -> {
                val handler = PaymentErrorHandler2(fragment, completion as Continuation<Any?>?, 1)
                handler.error = throwable as Throwable?
                return handler.invokeSuspend(Result.success<Any?>(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val error = this.error
                result.getOrThrow()
                // Example: a CancellationException returns quietly, while an IllegalStateException
                // or a null error reaches handleError, since null is not a CancellationException.
                if (error !is CancellationException) fragment.handleError(error)
            }
            else -> {
                val error = this.error
                result.getOrThrow()
                // Mode 1 reports every error, cancellation included.
                fragment.handleError(error)
            }
        }
        return Unit
    }
}
