/*
 * Keeps the order, the payment methods and the text of a suspended
 * OrderImplementation.createPrerequisiteAction call. invokeSuspend calls the function again on the
 * same order with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PrerequisiteActionContinuation(
    @JvmField val order: OrderImplementation,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedOrder: OrderImplementation? = null

    @JvmField var savedDetailTokenPaymentMethod: DetailTokenPaymentMethod? = null

    @JvmField var savedStoredPaymentMethod: StoredPaymentMethod? = null

    @JvmField var savedText: String? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val createPrerequisiteAction: suspend () -> PaymentAction? = order::createPrerequisiteAction
        // The cast works because on the JVM a suspend function takes its continuation as a
        // trailing parameter and returns either its value or COROUTINE_SUSPENDED.
        return (createPrerequisiteAction as (Continuation<Any?>) -> Any?)(this)
    }
}
