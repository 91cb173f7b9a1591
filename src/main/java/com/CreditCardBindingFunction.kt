/*
 * Wraps the payment credit card binding's static bind method as a one-argument function reference
 * object. The single INSTANCE carries the owner class, name and JVM signature that reflection
 * reads. invoke casts its argument to View, so any other type throws ClassCastException.
 */
package com

import android.view.View
import com.ralnotra.payment.databinding.FragmentPaymentAdyenCreditCardBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class CreditCardBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? {
        return FragmentPaymentAdyenCreditCardBinding.bind(view as View)
    }

    companion object {
        @JvmField
        val INSTANCE = CreditCardBindingFunction(
            1,
            FragmentPaymentAdyenCreditCardBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/payment/databinding/FragmentPaymentAdyenCreditCardBinding;",
            0
        )
    }
}
