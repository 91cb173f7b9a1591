/*
 * Turns each emitted PaymentAction into a call on a MasterCardCreditCardFragment. invoke builds a
 * fresh handler that carries the action and runs it at once. The handler never suspends and
 * returns Unit after at most one fragment call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspending handler that passes payment actions on to a [MasterCardCreditCardFragment].
 */
class MasterCardActionHandler(
    val fragment: MasterCardCreditCardFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var paymentAction: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val handler = MasterCardActionHandler(fragment, completion as Continuation<Any?>)
        // Every invoke gets its own handler, so no two calls share a paymentAction.
        handler.paymentAction = value
        return handler
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PaymentAction?, p2 as Continuation<*>) as MasterCardActionHandler)
            .invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The action is read first. getOrThrow then rethrows a failed result before any dispatch.
        val paymentAction = this.paymentAction as PaymentAction?
        result.getOrThrow()
        if (paymentAction is PaymentAction.MastercardAction) {
            fragment.handleMasterCardAction(paymentAction)
        } else if (paymentAction is PaymentAction.Error) {
            // An Error action reaches the fragment as a GmalMopException built from its type,
            // message and metadata, with null as the third argument. A null action or any other
            // action type is ignored.
            fragment.handleError(
                GmalMopException(paymentAction.errorType, paymentAction.message, null, paymentAction.metadata)
            )
        }
        return Unit
    }
}
