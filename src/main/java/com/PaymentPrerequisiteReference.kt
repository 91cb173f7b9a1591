/*
 * Suspend function reference taking a payment method id and a prerequisite action. invoke forwards
 * both, along with the continuation, to a suspend-conversion accessor on PaymentHostImpl, handing
 * over the bound receiver cast to a two-argument function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import com.ralnotra.payment.domain.PaymentHostImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class PaymentPrerequisiteReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<String, PreReqAction, Continuation<*>, Any?>,
    SuspendFunction {
    override fun invoke(
        paymentMethodId: String,
        prereqAction: PreReqAction,
        continuation: Continuation<*>
    ): Any? {
        // A receiver that is null, or not a Function2, makes this cast throw before anything is
        // forwarded.
        return PaymentHostImpl.`access$handleMasterCardPrerequisiteAction$suspendConversion0`(
            receiver as Function2<*, *, *>,
            paymentMethodId,
            prereqAction,
            continuation
        )
    }
}
