/*
 * Runs two suspend steps in order, tracked by label: first onPaymentResult on the payment host,
 * then handlePaymentWebviewRedirectActionResult on the host's payment state manager with the
 * Midtrans action result. invoke makes a fresh copy through create and starts it. A step that
 * suspends makes the lambda return COROUTINE_SUSPENDED, and the next resume continues from the
 * stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import com.ralnotra.payment.domain.PaymentHostImpl
import com.ralnotra.payment.domain.PaymentStateManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/** Reports a payment result and then hands the Midtrans redirect result to the payment state manager. */
class PaymentRedirectLambda(
    @JvmField val paymentHost: PaymentHostImpl,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PaymentRedirectLambda(paymentHost, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The String argument is only cast and never stored, so it reaches neither step.
        return (create(p1 as String, p2 as Continuation<*>) as PaymentRedirectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val host = this.paymentHost
        // Label 1 resumes after onPaymentResult and falls through to the second step. Label 2
        // resumes after the redirect handling and ends.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                return Unit
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            this.label = 1
            // Calls the suspend function directly with this continuation.
            if ((PaymentHostImpl::onPaymentResult as (PaymentHostImpl, Continuation<Any?>) -> Any?)(host, this) === suspended) {
                return suspended
            }
        }
        val paymentStateManager = host.paymentStateManager
        val actionResult = PaymentActionResult.MidtransActionResult
        // Set before the call so that a resume after a suspension returns Unit instead of running
        // the step again.
        this.label = 2
        if ((PaymentStateManager::handlePaymentWebviewRedirectActionResult as (PaymentStateManager, Any?, Continuation<Any?>) -> Any?)(
                paymentStateManager, actionResult, this
            ) === suspended
        ) {
            return suspended
        }
        return Unit
    }
}
